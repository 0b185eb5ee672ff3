package app.storage

import android.content.Context
import app.util.saveBackup
import java.io.File

object DownloadSaver {
    /** Copies [file] into the device's Downloads as [name]: the backup save of [saveBackup]. */
    @JvmStatic
    fun saveToDownloads(context: Context, file: File, name: String): Boolean = saveBackup(context, file, name)
}
