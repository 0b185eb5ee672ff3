// Stand-in for the Firebase components library's Component and its Builder (not served here): the
// type a component provides, its dependencies, its type (0 value, 1 set member) and its factory.
package components;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Component<T> {
    public final Class<T> provided;
    public final Set<Dependency> dependencies;
    public final int type;
    public final bf.e_2 factory;

    private Component(Class<T> provided, Set<Dependency> dependencies, int type, bf.e_2 factory) {
        this.provided = provided;
        this.dependencies = dependencies;
        this.type = type;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> provided) {
        return new Builder<>(provided);
    }

    public static final class Builder<T> {
        private final Class<T> provided;
        private final Set<Dependency> dependencies = new LinkedHashSet<>();
        /**
         * Public fields here; the library sets type only through intoSet() and factory through
         * factory(), which rejects null, so build() can only miss an unset factory.
         */
        public int type;
        public bf.e_2 factory;

        Builder(Class<T> provided) {
            this.provided = provided;
        }

        public Builder<T> add(Dependency dependency) {
            if (dependency.getIface() == provided) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) throw new IllegalStateException("Missing required property: factory.");
            return new Component<>(provided, Collections.unmodifiableSet(new LinkedHashSet<>(dependencies)), type, factory);
        }
    }
}
