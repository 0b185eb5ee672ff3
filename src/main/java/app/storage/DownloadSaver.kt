package app.storage

import android.content.Context
import app.util.saveBackup
import java.io.File

object DownloadSaver {
    /** Saves [file] as the backup [name]: [saveBackup], into the downloads folder of storage.StorageHub. */
    @JvmStatic
    fun saveToDownloads(context: Context, file: File, name: String): Boolean = saveBackup(context, file, name)
}
