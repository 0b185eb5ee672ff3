// Stands in for the image-request library's fetcher provider (the library is not served): a
// component that the loader finds on the class path and asks for its fetcher factory.
package com.github.drarilio.sketch.util;

import android.content.Context;

/** Gives the image loader a fetcher factory, or null when it has none for this context. */
public interface FetcherProvider {
    Object factory(Context context);
}
