/*
 * Message form of a CUI event together with app, SDK and session context, built through
 * ProtoBuilder. Fields stay at 0, false or null until their setters are called. The setters are
 * plain assignments with no checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CuiEventProto extends ProtoBuilder.Message {
    public int type, sdkInt, category, errorCode, adType;
    public boolean success;
    public long timestampMs, appVersion, durationMs;
    public String platform, sdkVersion, appId, osVersion, source, errorMessage, errorDetails, adUnitId, adFormat,
            label, adapterName, networkName, extra, sessionId;
    public List<Object> recentEvents;
    public SessionInfo sessionInfo;

    public static ProtoBuilder newBuilder() {
        // Each call wraps a new, empty message.
        return new ProtoBuilder(new CuiEventProto());
    }

    /**
     * Sets the platform to the literal "android"; no other platform value is set here.
     */
    public void setAndroidPlatform() { platform = "android"; }
    public void setType(int v) { type = v; }
    public void setSuccess(boolean v) { success = v; }
    public void setTimestampMs(long v) { timestampMs = v; }
    public void setSdkVersion(String v) { sdkVersion = v; }
    public void setAppId(String v) { appId = v; }
    public void setOsVersion(String v) { osVersion = v; }
    public void setSdkInt(int v) { sdkInt = v; }
    public void setCategory(int v) { category = v; }
    public void setErrorCode(int v) { errorCode = v; }
    public void setAppVersion(long v) { appVersion = v; }
    public void setSource(String v) { source = v; }
    public void setErrorMessage(String v) { errorMessage = v; }
    public void setErrorDetails(String v) { errorDetails = v; }
    public void setAdUnitId(String v) { adUnitId = v; }
    public void setAdFormat(String v) { adFormat = v; }
    public void setLabel(String v) { label = v; }
    public void setAdType(int v) { adType = v; }
    public void setAdapterName(String v) { adapterName = v; }
    public void setNetworkName(String v) { networkName = v; }
    public void setExtra(String v) { extra = v; }
    public void setDurationMs(long v) { durationMs = v; }
    /**
     * Copies the collection, so later changes to the caller's collection don't reach this message.
     */
    public void setRecentEvents(Collection<?> v) { recentEvents = new ArrayList<>(v); }
    public void setSessionInfo(SessionInfo v) { sessionInfo = v; }
    public void setSessionId(String v) { sessionId = v; }
}
