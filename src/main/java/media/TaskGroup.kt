package media

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore

/** When the scan of a stamped image ends, gives its media entry the stamp as its dates. */
class TaskGroup(private val task: MediaStoreWriter, private val stamp: Long) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        if (uri == null) return
        runCatching {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATE_TAKEN, stamp)
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, stamp / 1000)
            task.context.contentResolver.update(uri, values, null, null)
        }
    }
}
