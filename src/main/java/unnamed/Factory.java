/*
 * Creates Instance objects for a ClassToken or a Class, optionally with a CreationContext.
 */
package unnamed;

public interface Factory {
    Instance createFor(ClassToken token, CreationContext context);

    Instance createInstance(Class type);

    Instance createInstance(Class type, CreationContext context);
}
