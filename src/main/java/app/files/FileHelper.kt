package app.files

import android.content.Context
import java.io.File

object FileHelper {
    /** A new (empty) file [name] in the app's backup folder of its cache; an older one of that name is replaced. */
    @JvmStatic
    fun newBackupFile(context: Context, name: String): File {
        val dir = File(context.cacheDir, "backup").apply { mkdirs() }
        return File(dir, name).apply {
            delete()
            createNewFile()
        }
    }
}
