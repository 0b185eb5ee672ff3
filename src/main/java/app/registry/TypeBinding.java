/*
 * Immutable pairing of a class with the Encoder passed in as stringsEncoder, which is exposed
 * through the field holder.
 */
package app.registry;

import app.image.codec.Encoder;

public final class TypeBinding {

    public final Class type;

    public final Encoder holder;

    public TypeBinding(Class type, Encoder stringsEncoder) {
        this.type = type;
        this.holder = stringsEncoder;
    }
}
