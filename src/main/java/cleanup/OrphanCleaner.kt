package cleanup

import android.content.Context
import java.io.File

/** Removes what interrupted downloads leave behind with nothing to resume. */
object OrphanCleaner {

    /**
     * Deletes the .part.meta files of the staging folder whose .part file is gone (nothing is left
     * to resume from them); returns how many it deleted.
     */
    @JvmStatic
    fun clean(context: Context): Int {
        val files = File(context.cacheDir, "staging_dl").listFiles() ?: return 0
        var deleted = 0
        for (file in files) {
            if (!file.isFile || !file.name.endsWith(".part.meta")) continue
            val part = File(file.parentFile, file.name.removeSuffix(".meta"))
            if (!part.exists() && file.delete()) deleted++
        }
        return deleted
    }
}
