package detection

import android.content.Context
import app.download2.ModelInfo
import app.download2.ModelStore
import app.fetch.ModelFetchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** Fetches [model] into [store] unless its files are all there already. */
class ModelDownloader(private val store: ModelStore, private val model: ModelInfo) {

    /** Blocks until the model is complete; false when the download or unpack failed. */
    fun ensureModel(app: Context, listener: DownloadListener): Boolean {
        if (store.isComplete(app, model)) return true
        return runBlocking {
            withContext(Dispatchers.IO, ModelFetchTask(model, app, store, listener, null, 1))
        }
    }
}
