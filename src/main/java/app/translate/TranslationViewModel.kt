/*
 * Translates one user-selected rectangle of a manga page and publishes, per page index, the path
 * of the resulting image. loadIllust binds pages to the repository's page map for one
 * illustration. translatePage then loads the OCR model if needed and crops and recognizes the
 * region off the main thread. It translates the text, paints it onto a copy of the page and
 * records the written PNG with repository.savePage. The cancelled flag is set by cancelIfBusy and
 * onCleared, and translatePage reads it to skip its failure messages.
 */
package app.translate

import analytics.AnalyticsHolder
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ceui.lisa.activities.Shaft
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import locator.appServices
import mangatext.TextRegion
import ixvero.ModelLoadOptions
import app.ixvero.OcrResult
import ixvero.ProgressMessage
import ixvero.RegionPainter
import app.ixvero.TranslateHelper
import ixvero.TranslateModels
import ixvero.TranslationStatus

class TranslationViewModel(application: Application) : AndroidViewModel(application) {

    val app: Application = application
    val services = appServices(application)
    /**
     * Casts services to Shaft on every access, so a different services object fails here with
     * ClassCastException.
     */
    private val shaft get() = services as Shaft
    val repository get() = shaft.translationRepository
    /**
     * Set by cancelIfBusy and onCleared and read by translatePage to stay quiet on failures; no
     * code in this class sets it back to false.
     */
    var cancelled = false
    var cancelToastShown = false

    /**
     * cancelToastShown is only ever set to true, so the cancel toast appears at most once per
     * ViewModel.
     */
    fun showCancelled() {
        if (cancelToastShown) return
        cancelToastShown = true
        SettingsSaver.showToast(R.string.string_ai_manga_translate_cancelled)
    }

    val isBusy = MutableLiveData(false)

    val statusMessage = MutableLiveData<ProgressMessage?>(null)

    /**
     * Starts as an empty map, so observers see a non-null value before loadIllust attaches a
     * source; keys are page indexes and values are image file paths.
     */
    val pages = MediatorLiveData<Map<Int, String>>().apply {
        value = emptyMap()
    }

    val result = MutableLiveData<ActionOutbox?>(null)

    var illustId = 0L

    var currentSource: MutableLiveData<Map<Int, String>>? = null

    var job: Job? = null

    /**
     * Rebinding is skipped only for the same id with a source already attached, so a first call
     * with id 0 still binds. Removing the old source first keeps the mediator forwarding one
     * illustration only.
     */
    fun loadIllust(id: Long) {
        if (id == illustId && currentSource != null) return
        currentSource?.let { pages.removeSource(it) }
        illustId = id
        val transform = repository.pagesFor(id)
        currentSource = transform
        pages.addSource(transform) { files ->
            pages.value = files
        }
    }

    /**
     * cancelled is set before cancel() so failure paths that run while the job unwinds already see
     * it and show no error.
     */
    fun cancelIfBusy() {
        val current = job
        if (isBusy.value == true && current != null && current.isActive) {
            cancelled = true
            current.cancel()
            showCancelled()
        }
    }

    /**
     * Marks work as cancelled before cancelling, so anything still running reports no failure
     * after the ViewModel is gone.
     */
    override fun onCleared() {
        cancelled = true
        job?.cancel()
    }

    @Volatile
    var isRunning = false

    /**
     * Progress shows nothing here, because progress text arrives through translateText's
     * resource-id callback. Idle shares the OCR-failed toast.
     */
    private fun showStatus(status: TranslationStatus) {
        when (status) {
            is TranslationStatus.Progress -> Unit
            TranslationStatus.Idle, TranslationStatus.OcrFailed -> {
                SettingsSaver.showToast(R.string.string_ai_ocr_failed)
            }
            TranslationStatus.OcrEmpty -> {
                SettingsSaver.showToast(R.string.string_ai_ocr_empty)
            }
            is TranslationStatus.Error -> {
                TranslateHelper.reportError(status.error)
            }
            TranslationStatus.TranslateFailed -> {
                SettingsSaver.showToast(R.string.string_ai_manga_translate_failed)
            }
        }
    }

    /**
     * The four coordinates are fractions of the page's width and height. Returns null if the size
     * can't be read, decoding fails or the crop is under 8 px on a side. On success the full
     * decoded bitmap passes to the caller inside ActionOutbox; on an exception it is recycled and
     * the exception is rethrown.
     */
    private suspend fun recognizeRegion(
        file: File,
        fx1: Float,
        fy1: Float,
        fx2: Float,
        fy2: Float
    ): ActionOutbox? {
        // Reads only the header, so the size is known without allocating pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        val width = bounds.outWidth
        val height = bounds.outHeight
        val bitmap = if (width > 0 && height > 0) {
            // Double the sample size until the shorter edge is at most 2400 px
            var s = 1
            // Example: a 5000x3000 page gives 3000 > 2400, so s becomes 2; then 1500 stops the
            // loop, and the page decodes at about 2500x1500.
            while ((minOf(width, height) / s) > 2400) s *= 2
            val opts = BitmapFactory.Options().apply {
                inSampleSize = s
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            BitmapFactory.decodeFile(file.absolutePath, opts)
        } else null
        if (bitmap == null) return null
        val (region, text) = try {
            val bmpW = bitmap.width
            val bmpH = bitmap.height
            // Fractions are scaled to the decoded bitmap, so sampling doesn't shift the box.
            // Example: bmpW 1000, fx1 0.2 and fx2 0.25 give x1 200 and x2 250. The lower bound x1
            // + 1 keeps the width positive even for equal or reversed fractions.
            val x1 = (fx1 * bmpW).toInt().coerceIn(0, bmpW - 1)
            val y1 = (fy1 * bmpH).toInt().coerceIn(0, bmpH - 1)
            val x2 = (fx2 * bmpW).toInt().coerceIn(x1 + 1, bmpW)
            val y2 = (fy2 * bmpH).toInt().coerceIn(y1 + 1, bmpH)
            val w = x2 - x1
            val h = y2 - y1
            // The full bitmap is recycled here because it won't be returned.
            if (w < 8 || h < 8) {
                bitmap.recycle()
                return null
            }
            val crop = Bitmap.createBitmap(bitmap, x1, y1, w, h)
            val ocr: OcrResult = try {
                shaft.ocrManager.engine.recognize(crop)
            } finally {
                // createBitmap may return the source itself when the crop covers the whole image,
                // and that bitmap must stay usable for rendering.
                if (crop !== bitmap) crop.recycle()
            }
            val centerX = (x1 + w / 2f)
            val centerY = (y1 + h / 2f)
            // Corners run clockwise from the top-left, in decoded-bitmap pixels, forming an
            // axis-aligned box.
            val corners = listOf(
                x1.toFloat() to y1.toFloat(),
                x2.toFloat() to y1.toFloat(),
                x2.toFloat() to y2.toFloat(),
                x1.toFloat() to y2.toFloat()
            )
            // The box gets a fixed rotation of 0 and confidence 1f; the OCR engine's own
            // confidence is carried in aaAwareOcr.
            TextRegion(
                sourceText = ocr.text,
                cx = centerX,
                cy = centerY,
                w = w.toFloat(),
                h = h.toFloat(),
                rotationDegrees = 0,
                confidence = 1f,
                corners = corners,
                aaAwareOcr = ocr.confidence
            ) to ocr.text
        } catch (t: Throwable) {
            bitmap.recycle()
            throw t
        }
        return ActionOutbox(bitmap, region, text.trim())
    }

    /**
     * Steps run in order: model, recognition, translation, rendering, save. Any early return
     * leaves the repository unchanged.
     */
    private suspend fun translatePage(
        file: File,
        page: Int,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        loadOptions: ModelLoadOptions
    ) {
        if (!shaft.ocrManager.engine.isLoaded()) {
            statusMessage.value = ProgressMessage(app.getString(R.string.string_ai_ocr_loading_model), null)
            val ocrManager = shaft.ocrManager
            // If loading reports false, the method stops before any image is decoded.
            val loaded = ocrManager.ensureReady { ocrManager.loadModel(loadOptions) }
            if (!loaded) {
                if (!cancelled) {
                    SettingsSaver.showToast(R.string.string_ai_ocr_failed)
                }
                return
            }
        }
        var source = file
        // Prefer the already translated page, if one was saved
        pages.value?.get(page)?.let { path ->
            val saved = File(path)
            if (saved.exists()) source = saved
        }
        statusMessage.value = ProgressMessage(app.getString(R.string.string_ai_manga_manual_recognizing), null)
        // Decoding and OCR run on Dispatchers.IO; execution returns to the caller's context for
        // the statusMessage.value writes that follow.
        val recognized = withContext(Dispatchers.IO) {
            recognizeRegion(source, left, top, right, bottom)
        }
        if (recognized == null) {
            if (!cancelled) {
                SettingsSaver.showToast(R.string.string_ai_manga_translate_failed)
            }
            return
        }
        // The finally recycles the page bitmap on every path after recognition, including
        // cancellation.
        try {
            val text = recognized.text
            if (text.isBlank()) {
                if (!cancelled) {
                    SettingsSaver.showToast(R.string.string_ai_ocr_empty)
                }
                return
            }
            statusMessage.value = ProgressMessage(app.getString(R.string.ocr_translating), null)
            val translated = try {
                translateText(text, app)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (cancelled) {
                    AnalyticsHolder.logWarning()
                } else {
                    AnalyticsHolder.logError()
                    TranslateHelper.reportError(e)
                }
                return
            }
            if (translated.isBlank()) {
                if (!cancelled) {
                    TranslateHelper.reportError(null)
                }
                return
            }
            statusMessage.value = ProgressMessage(app.getString(R.string.ocr_writeback_running), null)
            // Any exception while rendering becomes null, so it ends in the generic failed toast.
            val output = withContext(Dispatchers.IO) {
                try {
                    renderTranslatedPage(app, recognized.bitmap, page, recognized.region, translated)
                } catch (e: Exception) {
                    null
                }
            }
            if (output == null) {
                if (!cancelled) {
                    SettingsSaver.showToast(R.string.string_ai_manga_translate_failed)
                }
                return
            }
            // The path is stored under whatever illustId holds at this moment.
            repository.savePage(illustId, page, output.absolutePath)
        } finally {
            recognized.bitmap.recycle()
        }
    }

    /**
     * Drawing on a copy leaves the source bitmap intact for the caller's finally to recycle. The
     * timestamp in the name makes each write a new file in cacheDir.
     */
    private fun renderTranslatedPage(
        application: Application,
        bitmap: Bitmap,
        page: Int,
        region: TextRegion,
        text: String,
    ): File {
        val copy = TranslateHelper.copyBitmap(bitmap, listOf(region), null)
        try {
            val canvas = Canvas(copy)
            // Text is keyed by 0, the index of the single region in the list.
            RegionPainter.draw(canvas, listOf(region), mapOf(0 to text))
            val file = File(application.cacheDir, "manga_translated_p${page}_${System.currentTimeMillis()}.png")
            file.outputStream().use { copy.compress(Bitmap.CompressFormat.PNG, 100, it) }
            AnalyticsHolder.logVerbose(file.absolutePath)
            return file
        } finally {
            copy.recycle()
        }
    }

    /**
     * The text is sent as a single segment. Each result callback overwrites out, so the last value
     * delivered before translateSegments returns is used, or an empty string if none came.
     * Progress uses postValue, which works from any thread.
     */
    suspend fun translateText(text: String, application: Application): String {
        var out = ""
        val provider = TranslateHelper.selectEngine()
        val segments = listOf(text)
        val model = TranslateModels.selectModel()
        TranslateHelper.translateSegments(
            provider,
            segments,
            model,
            { out = it },
            { resId: Int -> statusMessage.postValue(ProgressMessage(application.getString(resId), null)) },
            { showStatus(it) }
        )
        return out
    }
}
