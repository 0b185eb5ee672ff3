package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/** Saves a picture from the web to the device's Pictures folder through the system's downloads. */
object Downloader {

    /**
     * Queues url for download as Pictures/<fileName>.<the url's extension>; an empty url is
     * ignored.
     */
    @JvmStatic
    fun download(context: Context, url: String, fileName: String) {
        if (url.isEmpty()) return
        val extension = Uri.parse(url).lastPathSegment
            ?.substringAfterLast('.', "")
            .orEmpty()
        val name = if (extension.isEmpty()) fileName else "$fileName.$extension"
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
    }
}
