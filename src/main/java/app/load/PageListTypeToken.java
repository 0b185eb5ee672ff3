/*
 * Captures the generic type List of Illust subtypes so that Gson can deserialize such a list.
 */
package app.load;

import java.util.List;

import app.network.response.Illust;

public final class PageListTypeToken
extends com.google.gson.reflect.TypeToken<List<? extends Illust>> {
}
