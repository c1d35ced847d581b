/*
 * Holds a BinderProxy callback together with an ad unit id string.
 */
package unnamed;

public class PreloadCallbackHolder {
    public BinderProxy callback;
    public String adUnitId;
}
