/*
 * Suspending helpers on ModelLoader that copy model files on the IO dispatcher. The background
 * variant then clears isLoading and publishes the success flag to result.
 */
package app.download2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModelLoader.loadModelFiles(context: Context, uri: Uri): Boolean = withContext(Dispatchers.IO) {
    copyModelFiles(context, model, uri, store, block)
}

suspend fun ModelLoader.loadModelInBackground(context: Context, uri: Uri) {
    val success = withContext(Dispatchers.IO) { loadModelFiles(context, uri) }
    // This runs only after the IO work returns, so isLoading stays true for the whole copy.
    isLoading = false
    result.setResult(success)
}
