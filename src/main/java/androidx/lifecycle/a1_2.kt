package androidx.lifecycle

import android.content.Context
import android.net.Uri
import ceui.lisa.activities.Shaft
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/** Merged background bodies, picked by [kind]; 1 writes the snapshots [first] as JSON to the document [third]. */
class a1_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") fourth: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> {
            val context = second as Context
            val uri = third as Uri
            val out = context.contentResolver.openOutputStream(uri, "wt") ?: throw IOException("cannot write $uri")
            out.use { it.write(Shaft.sGson.toJson(first as ArrayList<*>).toByteArray(Charsets.UTF_8)) }
            Unit
        }
        else -> throw IllegalArgumentException("no body of kind $kind")
    }
}
