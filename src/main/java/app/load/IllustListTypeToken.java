/*
 * Captures the generic type List of Novel subtypes so that Gson can deserialize such a list.
 */
package app.load;

import java.util.List;

import novel.Novel;

public final class IllustListTypeToken
extends com.google.gson.reflect.TypeToken<List<? extends Novel>> {
}
