package app.translate

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.ixvero.OcrResult
import ceui.lisa.activities.Shaft
import ixvero.ModelLoadOptions
import mangatext.TextRegion

/** A recognized region of a page: the decoded page, the region and its text. */
class ActionOutbox(val bitmap: Bitmap, val region: TextRegion, val text: String)

/** The translated pages of each illust, by page index, as file paths (kept while the app runs). */
class TranslationRepository {
    private val pages = HashMap<Long, MutableLiveData<Map<Int, String>>>()
    private val latest = HashMap<Long, Map<Int, String>>()

    fun pagesFor(illustId: Long): MutableLiveData<Map<Int, String>> =
        synchronized(pages) { pages.getOrPut(illustId) { MutableLiveData(emptyMap()) } }

    fun savePage(illustId: Long, page: Int, path: String) {
        val source = pagesFor(illustId)
        synchronized(pages) {
            val updated = (latest[illustId] ?: source.value ?: emptyMap()) + (page to path)
            latest[illustId] = updated
            source.postValue(updated)
        }
    }
}

/** Recognizes the text of a page crop. */
interface OcrEngine {
    fun isLoaded(): Boolean
    fun recognize(bitmap: Bitmap): OcrResult
}

/**
 * The OCR engine's keeper. No recognition engine is written in this tree yet, so the engine
 * reports itself not loaded, loading fails, and the screen shows its OCR-failed message.
 */
class OcrManager {
    val engine: OcrEngine = object : OcrEngine {
        override fun isLoaded(): Boolean = false
        override fun recognize(bitmap: Bitmap): OcrResult = throw IllegalStateException("OCR model not loaded")
    }

    suspend fun ensureReady(load: suspend () -> Boolean): Boolean = engine.isLoaded() || load()

    suspend fun loadModel(options: ModelLoadOptions): Boolean = false
}

private val repository = TranslationRepository()
private val ocr = OcrManager()

/** The app's translated pages. */
val Shaft.translationRepository: TranslationRepository get() = repository

/** The app's OCR engine. */
val Shaft.ocrManager: OcrManager get() = ocr
