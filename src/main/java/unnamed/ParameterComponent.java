/*
 * Mutable holder of a named parameter's value with its path list and path type; the list is kept
 * by reference, not copied.
 */
package unnamed;

import java.util.ArrayList;

public class ParameterComponent {
    public String name;
    public String value;
    public ArrayList path;
    public String pathType;

    public ParameterComponent(String name, String value, ArrayList path, String pathType) {
        this.name = name;
        this.value = value;
        this.path = path;
        this.pathType = pathType;
    }
}
