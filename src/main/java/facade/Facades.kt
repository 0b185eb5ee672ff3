package facade

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import common.AppContext
import java.io.File
import java.io.IOException
import java.io.OutputStream

/** The shared picture collection (MediaStore, Android 10 and later), where downloads are written by plan. */
class Facades private constructor(private val context: Context) {

    /**
     * The plan to write [path] (folders and file name, under Pictures) into the collection, as
     * [mimeType] (null: taken from the name's extension).
     */
    fun plan(path: String, mimeType: String?): WritePlan {
        val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path)
        val type = mimeType
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(target.extension.lowercase())
            ?: "image/*"
        return WritePlan(context, path, target, type)
    }

    companion object {
        @Volatile
        private var instance: Facades? = null

        @JvmStatic
        fun get(): Facades =
            instance ?: synchronized(this) { instance ?: Facades(AppContext.get()).also { instance = it } }
    }
}

/**
 * How one file goes into the collection: its [name], the file that it becomes ([target]), and
 * whether it is left out ([skip]: the file is already there).
 */
class WritePlan(
    private val context: Context,
    private val path: String,
    val target: File,
    private val mimeType: String,
) {
    val name: String get() = target.name

    val skip: Boolean get() = target.isFile && target.length() > 0

    /**
     * Adds a pending entry to the collection and opens it for writing; finishing publishes the
     * entry, abandoning deletes it.
     */
    @Throws(IOException::class)
    fun open(): OpenWrite {
        val resolver = context.contentResolver
        val folder = path.substringBeforeLast('/', "")
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                if (folder.isEmpty()) Environment.DIRECTORY_PICTURES else "${Environment.DIRECTORY_PICTURES}/$folder"
            )
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("MediaStore refused $path")
        val stream = try {
            resolver.openOutputStream(uri) ?: throw IOException("cannot open $uri")
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            throw e
        }
        return OpenWrite(
            uri,
            stream,
            finish = {
                resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
            },
            abandon = { resolver.delete(uri, null, null) },
        )
    }
}

/** An opened entry: its [uri], the [stream] to write it, and the calls that keep or drop it. */
class OpenWrite(
    val uri: Uri,
    val stream: OutputStream,
    val finish: () -> Any?,
    val abandon: () -> Any?,
)
