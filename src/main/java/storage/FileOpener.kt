package storage

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import paths.FilePath
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream

/**
 * Writes files under a document tree that the user granted (the Storage Access Framework).
 * [open] creates the folders of a path as needed and a pending document for the file; the
 * returned handle's [Handle.commit] gives it its final name, [Handle.rollback] deletes it.
 */
class FileOpener(private val context: Context, private val treeUri: Uri) {

    /** An open file: the [stream] to write, then [commit] once it is closed, or [rollback]. */
    class Handle(
        val stream: OutputStream,
        val commit: Runnable,
        val rollback: Runnable,
    )

    private val root: DocumentFile by lazy {
        DocumentFile.fromTreeUri(context, treeUri)
            ?: throw FileNotFoundException("not a document tree: $treeUri")
    }

    /** Folders found or made so far, by their path under the tree. */
    private val folders = HashMap<String, DocumentFile>()

    /** Opens [path] for writing as a file of [mimeType]; an existing file of that name is replaced on commit. */
    @Synchronized
    fun open(path: FilePath, mimeType: String): Handle {
        val folder = folderOf(path.folders)
        val name = path.fileName
        val pendingName = ".$name.pending"
        folder.findFile(pendingName)?.delete()
        val pending = folder.createFile("application/octet-stream", pendingName)
            ?: throw IOException("cannot create $pendingName in ${folder.uri}")
        val stream = context.contentResolver.openOutputStream(pending.uri, "w")
            ?: run {
                pending.delete()
                throw IOException("cannot open ${pending.uri}")
            }
        return Handle(
            stream = stream,
            commit = Runnable {
                folder.findFile(name)?.delete()
                if (!pending.renameTo(name)) {
                    throw IOException("cannot rename ${pending.uri} to $name ($mimeType)")
                }
            },
            rollback = Runnable {
                runCatching { stream.close() }
                pending.delete()
            },
        )
    }

    private fun folderOf(names: List<String>): DocumentFile {
        var current = root
        val key = StringBuilder()
        for (name in names) {
            key.append('/').append(name)
            val parent = current
            current = folders.getOrPut(key.toString()) {
                parent.findFile(name)?.takeIf { it.isDirectory }
                    ?: parent.createDirectory(name)
                    ?: throw IOException("cannot create folder $name in ${parent.uri}")
            }
        }
        return current
    }
}
