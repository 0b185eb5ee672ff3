// Stands in for the image-request library's decoder provider (the library is not served): a
// component that the loader finds on the class path and asks for its decoder factory.
package com.github.drarilio.sketch.util;

import android.content.Context;

/** Gives the image loader a decoder factory, or null when it has none for this context. */
public interface DecoderProvider {
    Object factory(Context context);
}
