package snapshot

import android.app.Dialog
import android.content.Context
import artwork.Artwork
import java.io.File
import java.io.ObjectOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a snapshot of [artwork] under the app's files (snapshots/<id>.snap); selectedText and
 * makeGif are kept with it. The loading dialog is dismissed when the file is written.
 */
suspend fun createSnapshot(context: Context, artwork: Artwork, selectedText: Boolean, makeGif: Boolean, loading: Dialog) {
    try {
        withContext(Dispatchers.IO) {
            val dir = File(context.filesDir, "snapshots").apply { mkdirs() }
            val id = artwork.illust?.id ?: System.currentTimeMillis()
            ObjectOutputStream(File(dir, "$id.snap").outputStream()).use {
                it.writeObject(artwork)
                it.writeBoolean(selectedText)
                it.writeBoolean(makeGif)
            }
        }
    } finally {
        loading.dismiss()
    }
}
