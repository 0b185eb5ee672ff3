// Plain stand-in for the Firebase components library's Component (not served here): a component's
// name, the interfaces it provides, its dependencies, instantiation, type, factory (bf.e_2) and the
// events it publishes.
package app.components;

import java.util.Set;

public final class ComponentDefinition {
    public final String name;
    public final Set<?> interfaces;
    public final Set<?> dependencies;
    public final int instantiation;
    public final int type;
    public final bf.e_2 factory;
    public final Set<?> events;

    public ComponentDefinition(String name, Set<?> interfaces, Set<?> dependencies, int instantiation,
            int type, bf.e_2 factory, Set<?> events) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.events = events;
    }
}
