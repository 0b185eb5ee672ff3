package app.artwork

import ceui.pixiv.api.PixivApiHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import panels.PanelFragment
import kotlin.coroutines.Continuation

/**
 * Shared body of several background blocks, chosen by [kind]: 8 redraws the [PanelFragment]
 * [first]'s view on each of its refresh requests (while its view is started); 10 reads the web API
 * page at the URL [third] and parses it with the Gson [first] as the class [second].
 */
class BackgroundTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        8 -> {
            val fragment = first as PanelFragment
            fragment.refreshRequests.collect { fragment.view?.invalidate() }
        }
        10 -> PixivApiHolder.api.getRaw(third as String).use { body ->
            (first as Gson).fromJson(body.charStream(), second as Class<*>)
        }
        else -> throw IllegalStateException("no background block of kind $kind")
    }
}

/** The block of [kind] over [first] alone, as a block whose result is dropped (repeatOnLifecycle takes one). */
fun BackgroundTask(kind: Int, first: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { BackgroundTask(kind, first, null, null, null).invoke(this) }
