package app.callbacks

import android.net.Uri

/** Takes a uri that a picker or a save step produced. */
fun interface UriConsumer {
    fun accept(uri: Uri)
}
