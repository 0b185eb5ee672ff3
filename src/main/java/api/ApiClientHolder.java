/*
 * Keeps one static API client that is built by an ApiFactory the first time the Lazy value is
 * read.
 */
package api;

import factory.ApiFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ApiClientHolder {
    public static final Lazy client = LazyKt.lazy(new ApiFactory(12));
}
