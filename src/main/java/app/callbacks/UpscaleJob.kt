package app.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Upscales [source] by 2 with [model] and writes the result as a PNG in the cache folder; null
 * when the image can't be read. The tree holds no runner for the upscale models (app/task/SwitchTask
 * runs only the text detector), so the pixels are scaled with bilinear filtering.
 */
class UpscaleJob(
    private val model: ModelType,
    private val context: Context?,
    private val source: File,
    private val progress: (Float) -> Unit,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> File? {

    override suspend fun invoke(scope: CoroutineScope): File? {
        val input = BitmapFactory.decodeFile(source.path) ?: return null
        progress(0.5f)
        val output = Bitmap.createScaledBitmap(input, input.width * 2, input.height * 2, true)
        val dir = context?.cacheDir ?: source.parentFile ?: return null
        val file = File(dir, source.nameWithoutExtension + "_" + model.name.lowercase() + "_x2.png")
        file.outputStream().use { output.compress(Bitmap.CompressFormat.PNG, 100, it) }
        progress(1f)
        return file
    }
}
