/*
 * Runs one of three suspend actions chosen by kind. Kind 1 passes a new session id to every
 * subscriber, while kind 0 and every other value fetch raw text for the key value and parse it
 * with Gson, into a detail response for 0 and a list response otherwise.
 */
package app.illust

import android.util.Log
import ceui.lisa.activities.Shaft
import ceui.pixiv.api.PixivApiHolder
import kotlinx.coroutines.CoroutineScope
import app.network.response.IllustDetail as DetailResponse
import app.network.response.IllustListResponse as ListingResponse
import java.util.Objects

/**
 * Coroutine body whose behaviour is selected by [kind]; [value] is the request key or the new session id.
 */
class SessionNotifier(private val kind: Int, private val value: String) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val body = PixivApiHolder.getApi().getRaw(value)
                Shaft.sGson.fromJson(body.string(), DetailResponse::class.java)
            }

            1 -> {
                val subscribers = lg.c_2.b()
                for (subscriber in subscribers.values) {
                    val details = lg.e_2(value)
                    val message = "App Quality Sessions session changed: $details"
                    // This debug line is written only when logging is enabled for that tag,
                    // whereas the line after the update is always written.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null)
                    }
                    val store = subscriber.b
                    synchronized(store) {
                        // The compare and the write happen under the same lock, so a repeated id
                        // changes nothing and hf.j.a runs only when the stored value differs.
                        if (!Objects.equals(store.c, value)) {
                            hf.j.a(store.a, store.b, value)
                            store.c = value
                        }
                    }
                    Log.d("SessionLifecycleClient", "Notified " + lg.d_2.CRASHLYTICS + " of new session " + value)
                }
                Unit
            }

            else -> {
                val body = PixivApiHolder.getApi().getRaw(value)
                Shaft.sGson.fromJson(body.string(), ListingResponse::class.java)
            }
        }
    }
}
