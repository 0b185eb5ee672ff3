package files

import android.content.Context
import android.os.Environment
import app.network.response.Illust
import ceui.pixiv.download.config.DownloadPaths
import java.io.File

/** Downloads written straight to a file in the app's pictures folder. */
object LegacyFiles {

    /** The file that [illust] (written as one file) is saved to; its folders are made. */
    @JvmStatic
    fun targetFile(context: Context, illust: Illust): File {
        val root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures")
        return File(root, DownloadPaths.resolve(illust, 0)).apply { parentFile?.mkdirs() }
    }
}
