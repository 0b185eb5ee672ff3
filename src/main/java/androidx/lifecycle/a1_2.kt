package androidx.lifecycle

import android.content.Context
import android.net.Uri
import app.exception.SnapshotException
import app.snapshot.SnapshotCard
import app.snapshot.resolveSafeFile
import app.store.SnapshotStorage
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Merged background bodies, picked by [kind]. 1 writes the snapshots [first] (SnapshotCards) to the
 * document [third] as a snapshot archive: a zip whose entries are "<snapshot id>/<file>", every
 * file of each snapshot's folder. 2 reads such an archive from the document [third] into the
 * snapshots folder and returns how many snapshots it held; an entry outside its snapshot's folder,
 * or under an id that is not a plain name, throws SnapshotException.
 */
class a1_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") fourth: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> {
            val context = second as Context
            val uri = third as Uri
            val out = context.contentResolver.openOutputStream(uri, "wt") ?: throw IOException("cannot write $uri")
            ZipOutputStream(out).use { zip ->
                for (card in first as ArrayList<*>) {
                    val id = (card as SnapshotCard).id
                    val dir = SnapshotStorage.snapshotDir(context, id)
                    dir.walkTopDown().filter { it.isFile }.forEach { file ->
                        zip.putNextEntry(ZipEntry(id + "/" + file.relativeTo(dir).invariantSeparatorsPath))
                        file.inputStream().use { it.copyTo(zip) }
                        zip.closeEntry()
                    }
                }
            }
            Unit
        }
        2 -> {
            val context = second as Context
            val uri = third as Uri
            val ids = HashSet<String>()
            val input = context.contentResolver.openInputStream(uri) ?: throw IOException("cannot read $uri")
            ZipInputStream(input).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (entry.isDirectory) continue
                    val id = entry.name.substringBefore('/')
                    val path = entry.name.substringAfter('/', "")
                    if (path.isEmpty()) throw SnapshotException(0, "非法快照路径: ${entry.name}")
                    val target = resolveSafeFile(SnapshotStorage.snapshotDir(context, id), path)
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                    ids.add(id)
                }
            }
            ids.size
        }
        else -> throw IllegalArgumentException("no body of kind $kind")
    }
}
