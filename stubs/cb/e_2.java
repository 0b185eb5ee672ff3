// Stands in for the image-request library's component loader (the library is not served): the
// fetcher and decoder providers declared on the class path, found once through ServiceLoader.
package cb;

import com.github.drarilio.sketch.util.DecoderProvider;
import com.github.drarilio.sketch.util.FetcherProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The declared providers: {@link #a} the fetcher providers, {@link #b} the decoder providers. */
public final class e_2 {

    public static final Lazy<List<FetcherProvider>> a = LazyKt.lazy(() -> load(FetcherProvider.class));

    public static final Lazy<List<DecoderProvider>> b = LazyKt.lazy(() -> load(DecoderProvider.class));

    private e_2() {
    }

    private static <T> List<T> load(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (T provider : ServiceLoader.load(type, type.getClassLoader())) {
            found.add(provider);
        }
        return found;
    }
}
