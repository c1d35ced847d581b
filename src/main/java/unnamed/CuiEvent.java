/*
 * Mutable record of one monitored event; CuiEventBuilder fills it and CuiMonitor.report passes it
 * on.
 */
package unnamed;

public class CuiEvent {
    public int type, category, errorCode, adType;
    public boolean success;
    public long timestampMs, durationMs;
    public String source, errorMessage, errorDetails, adUnitId, label, adapterName, networkName, extra;
}
