package app.selvivo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore

suspend fun saveFrame(limiter: Semaphore, outDir:File, frameNumber:Int, framePath: File, progressCallback:(Int) -> Unit, completedCounter: AtomicInteger, totalFrames:Int) {
    // Acquired before the try, so release runs only after a successful acquire.
    limiter.acquire()
    try {
        coroutineContext.ensureActive()
        // Frame 42 becomes "00000042.jpg", so names sort in frame order.
        val dest = File(outDir, "%08d.jpg".format(frameNumber))
        if (framePath.extension.equals("jpg", true) || framePath.extension.equals("jpeg", true)) {
            framePath.copyTo(dest, overwrite = true)
        } else {
            val bmp = BitmapFactory.decodeFile(framePath.absolutePath) ?: throw IllegalStateException("decode frame failed: $framePath")
            try {
                FileOutputStream(dest).use { fos ->
                    bmp.compress(Bitmap.CompressFormat.JPEG, 92, fos)
                }
            } finally {
                // Recycling in finally frees the bitmap even when compressing fails.
                bmp.recycle()
            }
        }

        val completed = completedCounter.incrementAndGet()
        // Integer division truncates: 3 of 8 done gives 37; totalFrames must be nonzero.
        val percent = (completed * 100) / totalFrames
        progressCallback(percent)
    } finally {
        limiter.release()
    }
}

/** [saveFrame] of one frame, as a coroutine body. */
class SaveFrameCoroutine(
    private val limiter: Semaphore,
    private val outDir: File,
    private val frameNumber: Int,
    private val framePath: File,
    private val progressCallback: (Int) -> Unit,
    private val completedCounter: AtomicInteger,
    private val totalFrames: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        saveFrame(limiter, outDir, frameNumber, framePath, progressCallback, completedCounter, totalFrames)
}
