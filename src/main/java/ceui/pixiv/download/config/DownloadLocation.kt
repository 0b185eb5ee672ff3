package ceui.pixiv.download.config

import android.net.Uri

/** Where downloaded files go: a document tree the user chose, or a MediaStore collection. */
sealed class DownloadLocation {

    data class TreeUri(val uri: Uri) : DownloadLocation()

    data class MediaStore(val collection: Collection) : DownloadLocation() {
        enum class Collection { Images, Downloads }
    }
}
