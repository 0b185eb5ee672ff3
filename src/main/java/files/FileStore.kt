package files

import storage.StorageHub
import java.io.File

/** Files under one folder of the device ([root]), as a storage location writes them. */
class FileStore(val root: File) {

    /** Whether the resolved file exists (and is not empty). */
    fun exists(resolved: StorageHub.Resolved): Boolean = File(root, resolved.path()).let { it.isFile && it.length() > 0L }

    /**
     * Opens [path] for writing as a pending file; its session's commit gives it the final name.
     * Null when the file exists already.
     */
    fun open(resolved: StorageHub.Resolved): StorageHub.Opened? {
        val target = File(root, resolved.path())
        if (target.isFile && target.length() > 0L) return null
        target.parentFile?.mkdirs()
        val pending = File(target.parentFile, ".${target.name}.pending")
        return StorageHub.Opened(pending.outputStream(), StorageHub.Session {
            if (!pending.renameTo(target)) throw java.io.IOException("cannot save ${target.path}")
        }, target)
    }
}
