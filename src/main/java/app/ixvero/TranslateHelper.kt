package app.ixvero

import android.graphics.Bitmap
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import ixvero.TranslationStatus
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import mangatext.TextRegion

/** The steps of a manga page translation: engine choice, segment translation, bitmap copy, errors. */
object TranslateHelper {

    /** Tells the user that a translation failed. */
    fun reportError(error: Throwable?) {
        SettingsSaver.showToast(R.string.string_ai_manga_translate_failed)
    }

    /** A mutable copy of [bitmap] to paint [regions] over ([options] unused: the copy keeps its config). */
    fun copyBitmap(bitmap: Bitmap, regions: List<TextRegion>, options: Any?): Bitmap =
        bitmap.copy(Bitmap.Config.ARGB_8888, true)

    /** The web translator into the device's language. */
    fun selectEngine(): TranslateClient.Target = TranslateClient.google(Locale.getDefault().toLanguageTag())

    /**
     * Translates [segments] with [provider], one after another, and hands their translations,
     * joined by line breaks, to [onResult]. A failure goes to [onStatus] as an error.
     */
    suspend fun translateSegments(
        provider: TranslateClient.Target,
        segments: List<String>,
        model: String?,
        onResult: (String) -> Unit,
        onProgress: (Int) -> Unit,
        onStatus: (TranslationStatus) -> Unit,
    ) {
        onProgress(R.string.ocr_translating)
        try {
            onResult(segments.map { TranslateClient.translate(it, provider) }.joinToString("\n"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onStatus(TranslationStatus.Error(e))
        }
    }
}
