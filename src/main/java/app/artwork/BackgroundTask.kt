package app.artwork

import ceui.pixiv.api.PixivApiHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/**
 * Shared body of several background blocks, chosen by [kind]: 10 reads the web API page at the
 * URL [third] and parses it with the Gson [first] as the class [second].
 */
class BackgroundTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        10 -> PixivApiHolder.api.getRaw(third as String).use { body ->
            (first as Gson).fromJson(body.charStream(), second as Class<*>)
        }
        else -> throw IllegalStateException("no background block of kind $kind")
    }
}
