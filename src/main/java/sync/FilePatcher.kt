/*
 * Mirrors the top-level regular files of a source directory into a target directory, copying a
 * file only when its target copy is absent, differs in size, or is older.
 */
package sync

import java.io.File

/** Copies the files of [source] that are missing or changed into [target]. */
class FilePatcher(val source: File, val target: File) {

    companion object {
        @JvmStatic
        fun sync(patcher: FilePatcher) {
            // listFiles gives null when the source is not a directory or cannot be read, so the
            // target is then never created.
            val files = patcher.source.listFiles() ?: return
            patcher.target.mkdirs()
            for (file in files) {
                if (!file.isFile) continue
                val out = File(patcher.target, file.name)
                // Equal sizes still copy when the target's modification time is earlier than the
                // source's.
                if (!out.exists() || out.length() != file.length() || out.lastModified() < file.lastModified()) {
                    file.copyTo(out, overwrite = true)
                }
            }
        }
    }
}
