// Stand-in for the image-request library's extras: a fixed set of named entries that a request
// carries (k), which a builder copies to start a new set from it.
package va;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {

    /** The entries by name, in the order they were put; read-only. */
    public final Map<Object, Object> k;

    public g_2(Map<?, ?> entries) {
        this.k = Collections.unmodifiableMap(new LinkedHashMap<Object, Object>(entries));
    }
}
