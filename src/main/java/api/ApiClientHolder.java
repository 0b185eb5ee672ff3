package api;

import ui.feed.LazyInitializer;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ApiClientHolder {
    /**
     * The client is built on the first read of this lazy value and then reused.
     */
    public static final Lazy client = LazyKt.lazy(new LazyInitializer(12));
}
