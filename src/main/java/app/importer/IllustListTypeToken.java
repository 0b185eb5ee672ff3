/*
 * Subclass that captures the generic type List<? extends Illust> for use with Gson.
 */
package app.importer;

import app.network.response.Illust;
import java.util.List;

public final class IllustListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends Illust>> {
}
