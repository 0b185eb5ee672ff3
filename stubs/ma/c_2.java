// Stands in for the image-request library's component registry builder (the library is not
// served): the fetcher and decoder factories that an image loader is built with.
package ma;

import java.util.ArrayList;
import java.util.List;

/** Collects fetcher factories ({@link #c}) and decoder factories ({@link #b}) in order. */
public final class c_2 {

    public final List<Object> fetchers = new ArrayList<>();

    public final List<Object> decoders = new ArrayList<>();

    /** Adds a fetcher factory. */
    public c_2 c(Object fetcherFactory) {
        fetchers.add(fetcherFactory);
        return this;
    }

    /** Adds a decoder factory. */
    public c_2 b(Object decoderFactory) {
        decoders.add(decoderFactory);
        return this;
    }
}
