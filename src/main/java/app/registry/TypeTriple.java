/*
 * Immutable record of a key class, a value class and the ResourceDecoder that the constructor
 * takes as decoder and stores in converter.
 */
package app.registry;

import app.image.codec.ResourceDecoder;

public final class TypeTriple {

    public final Class keyType;

    public final Class valueType;

    public final ResourceDecoder converter;

    public TypeTriple(Class keyType, Class valueType, ResourceDecoder decoder) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = decoder;
    }
}
