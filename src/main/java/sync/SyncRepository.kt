package sync

import android.webkit.CookieManager
import kotlinx.coroutines.sync.Mutex

/** The web view's cookies as the app reads them, one read at a time ([lock]); the cookie manager is used on the main thread. */
class SyncRepository {
    val lock = Mutex()

    /** The cookies that the web view holds for [url], empty when none. */
    fun cookiesFor(url: String): String = CookieManager.getInstance().getCookie(url).orEmpty()
}
