/*
 * Mutable holder for one launch request: an intent or URL with its extras, MIME type, package,
 * component and flags, plus a custom-tab choice.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public class OverlayData {
    public Intent intent;
    public boolean openInCustomTab;
    public Bundle extras;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String intentFlags;
}
