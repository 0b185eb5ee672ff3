package ceui.pixiv.download.config

import app.network.response.Illust
import download.ContentType
import paths.FilePath

/** The files that downloads write: their kind, path under the kind's location and MIME type. */
object DownloadItems {

    /** One file to write. */
    class Item(val kind: ContentType, val path: FilePath, val mimeType: String)

    /** Backups go to the Backups folder under their own name. */
    @JvmStatic
    fun backupFile(name: String): FilePath = FilePath(listOf("Backups", name))

    /** An ugoira's animation: "<id>.gif", or "<id>.mp4" when it is not saved as GIF. */
    @JvmStatic
    fun ugoiraGif(illust: Illust, asGif: Boolean): Item =
        if (asGif) Item(ContentType.Ugoira, FilePath(listOf("${illust.id}.gif")), "image/gif")
        else Item(ContentType.Ugoira, FilePath(listOf("${illust.id}.mp4")), "video/mp4")

    /** Page [index] of an illust: "<id>_p<index>.<extension of its original image>". */
    @JvmStatic
    fun illustPage(illust: Illust, index: Int): Item {
        val url = illust.pages?.getOrNull(index)?.imageUrls?.original
            ?: illust.singlePage?.originalUrl ?: illust.imageUrls?.original ?: ""
        val ext = url.substringAfterLast('/').substringAfterLast('.', "jpg").ifEmpty { "jpg" }
        val mime = if (ext.equals("png", true)) "image/png" else if (ext.equals("gif", true)) "image/gif" else "image/jpeg"
        return Item(ContentType.Image, FilePath(listOf("${illust.id}_p$index.$ext")), mime)
    }
}
