// Plain stand-in for the Firebase components library's factory that wraps a named component's
// factory (not served here; merged by kind in the shipped build): it makes the component through
// the wrapped definition's own factory.
package app.components;

public final class NamedComponentFactory implements bf.e_2 {
    public final String name;
    public final int kind;
    public final ComponentDefinition definition;

    public NamedComponentFactory(String name, int kind, ComponentDefinition definition) {
        this.name = name;
        this.kind = kind;
        this.definition = definition;
    }

    @Override
    public Object f(androidx.lifecycle.c_2 container) {
        return definition.factory.f(container);
    }
}
