/*
 * Immutable pairing of a class with its StrategyEncoder, held in the public final fields type and
 * provider.
 */
package app.registry;

import app.image.codec.StrategyEncoder;

public final class TypeRegistration {
    public final Class type;
    public final StrategyEncoder provider;

    public TypeRegistration(Class type, StrategyEncoder provider) {
        this.type = type;
        this.provider = provider;
    }
}
