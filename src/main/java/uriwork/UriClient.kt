package uriwork

import android.net.Uri

/** Hands links to [handler] (b_2 case 6). */
class UriClient(val handler: Handler) {

    fun interface Handler {
        suspend fun handle(uri: Uri)
    }
}
