package rename

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File

/**
 * Renames one file, dispatching by the scheme of its URI, and returns the
 * resulting URI string, or null if the rename did not happen:
 * - "file" → java.io.File.renameTo within the same directory
 * - "content" with the media authority → ContentResolver.update on the
 *   original URI
 * - any other content URI → DocumentsContract.renameDocument (SAF)
 */
object FileRenamer {
    fun rename(context: Context, filePath: String, newName: String): String? {
        val uri = Uri.parse(filePath)
        return when {
            uri.scheme == ContentResolver.SCHEME_FILE -> {
                val oldFile = File(uri.path ?: return null)
                val newFile = File(oldFile.parentFile, newName)
                // An existing target gives null and is never overwritten.
                if (!newFile.exists() && oldFile.renameTo(newFile)) {
                    Uri.fromFile(newFile).toString()
                } else {
                    null
                }
            }

            // This branch must come before the generic content branch, which would otherwise also
            // match media URIs.
            uri.scheme == ContentResolver.SCHEME_CONTENT &&
                    uri.authority == MediaStore.AUTHORITY -> {
                val cv = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
                }
                val rows = context.contentResolver.update(uri, cv, null, null)
                // A MediaStore URI is unchanged by a rename, so the original string is returned.
                if (rows > 0) filePath else null
            }

            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                val newUri = DocumentsContract.renameDocument(
                    context.contentResolver, uri, newName
                )
                // The provider may return a different URI, and null means no rename took place.
                newUri?.toString()
            }

            else -> null
        }
    }
}
