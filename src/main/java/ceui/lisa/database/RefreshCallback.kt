package ceui.lisa.database

import progress.DownloadListener
import timber.log.Timber

/**
 * Listens to a download that ends in a [T], picked by [kind]. Kind 16: the wallpaper image's
 * download, whose progress goes to the log.
 */
class RefreshCallback<T>(private val kind: Int) : DownloadListener {

    override fun onProgress(read: Long, total: Long) {
        when (kind) {
            16 -> Timber.v("Wallpaper download %d/%d", read, total)
            else -> throw IllegalStateException("RefreshCallback: no body for kind $kind")
        }
    }
}
