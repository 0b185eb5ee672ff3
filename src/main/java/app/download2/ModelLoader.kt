package app.download2

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.callbacks.DownloadDoneCallback
import app.errors.DownloadErrorListener
import app.permission.PermissionRequester
import app.progress.DownloadProgressListener

/**
 * Imports [model] from a file that the user picks through [launcher] into [store]: [start] opens
 * the picker; the picked file's result is handled by [loadModelInBackground], which copies it
 * ([block] shows that the import runs) and hands the outcome to [result].
 */
class ModelLoader(
    val owner: Fragment,
    val launcher: ActivityResultLauncher<Any?>,
    val store: ModelStore,
    val model: ModelInfo,
    val onStart: PermissionRequester,
    val block: DownloadProgressListener,
    val onDone: DownloadDoneCallback,
    val result: DownloadErrorListener,
) {
    /** True from [start] until the picked file has been imported. */
    var isLoading = false

    fun start() {
        isLoading = true
        onStart()
        launcher.launch("*/*")
    }
}

/** Copies the file at [uri] to the cache (calling [block] first) and unpacks it into [store]; false when it is no model. */
fun copyModelFiles(context: android.content.Context, model: ModelInfo, uri: android.net.Uri, store: ModelStore, block: DownloadProgressListener): Boolean {
    block()
    val file = java.io.File(context.cacheDir, model.name + ".import")
    return try {
        val input = context.contentResolver.openInputStream(uri) ?: return false
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        store.unzipModel(context, model, file)
    } catch (e: Exception) {
        android.util.Log.e("ModelLoader", "Model import failed", e)
        false
    } finally {
        file.delete()
    }
}
