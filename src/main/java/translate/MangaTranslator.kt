package translate

import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import app.ixvero.TranslateClient
import app.network.response.Illust
import app.translate.ocrManager
import ceui.lisa.activities.Shaft

/** The target language of a manga translation. */
class TranslateOptions(val target: TranslateClient.Target)

/** Told the translation of each page, by its index. */
fun interface TranslateListener {
    fun onPage(index: Int, text: String)
}

/** The page at work, set from any thread. */
class Status : MutableLiveData<Any?>(null) {
    fun post(value: Any?) = postValue(value)
}

/**
 * Translates a manga's pages: the text of each page (a picture file) is read by the app's OCR
 * engine and translated; [status] holds the index of the page at work (null when idle).
 */
class MangaTranslator {
    @Volatile
    var cancelled = false
    val status = Status()
    var currentRequest: Any? = null
    var currentIllust: Illust? = null

    suspend fun translate(illust: Illust, pages: ArrayList<*>, options: TranslateOptions, listener: TranslateListener) {
        cancelled = false
        currentIllust = illust
        val engine = (Shaft.sContext as Shaft).ocrManager.engine
        for ((index, page) in pages.withIndex()) {
            if (cancelled) break
            currentRequest = page
            status.post(index)
            val bitmap = BitmapFactory.decodeFile(page.toString()) ?: continue
            val text = try {
                engine.recognize(bitmap).text
            } finally {
                bitmap.recycle()
            }
            if (text.isBlank()) continue
            listener.onPage(index, TranslateClient.translate(text, options.target))
        }
    }
}
