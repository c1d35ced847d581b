/*
 * Holds a raw parameter list, kept by reference as given.
 */
package unnamed;

import java.util.List;

public class EventBinding {
    public List parameters;

    public EventBinding(List parameters) {
        this.parameters = parameters;
    }
}
