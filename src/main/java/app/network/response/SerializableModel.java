package app.network.response;

import java.io.Serializable;

/**
 * A marker interface that only extends Serializable and declares no methods.
 */
public interface SerializableModel<T> extends Serializable {
}
