package ceui.pixiv.download.config

import android.net.Uri

/** Where downloads are written: the default folder, a configured folder, or a folder picked as a document tree. */
sealed class DownloadPath {

    /** The app's default download folder. */
    object Default : DownloadPath()

    /** A folder given by its [settings] (a file-system path). */
    data class Configured(private val settings: String) : DownloadPath() {
        fun settings(): String = settings
    }

    /** A folder picked through the storage access framework. */
    data class UriBased(private val uri: Uri) : DownloadPath() {
        fun uri(): Uri = uri
    }
}
