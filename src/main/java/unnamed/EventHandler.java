/*
 * Callback interface: handle receives one AdEvent per call.
 */
package unnamed;

public interface EventHandler {
    void handle(AdEvent event);
}
