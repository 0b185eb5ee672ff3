/*
 * Implements the download writer for one task in one of two modes, chosen from the task's illust.
 * In direct-file mode the target file maps to a file Uri. Otherwise a facade write plan, resolved
 * from the download path and page index, opens the output. insert creates the output at most once
 * and caches its Uri. finishWrite and abandonWrite then commit or discard it through callbacks
 * captured from the opened write, and the closed flag lets only the first of them act.
 */
package gallery

import android.content.Context
import android.net.Uri
import android.util.Log
import ceui.pixiv.download.config.DownloadPaths
import core.DownloadTask
import download.DownloadWriter
import facade.Facades
import facade.WritePlan
import files.LegacyFiles
import lambdas.SharedLambda
import java.io.IOException
import java.util.concurrent.ExecutionException

// Writes a download either straight to a file or through a facade write plan.
class Android10DownloadWriter(
    private val context: Context,
    private val request: DownloadTask
) : DownloadWriter {

    /**
     * Fixed at construction, this flag decides every branch below; in file mode the plan is never
     * built.
     */
    private val writesToFile: Boolean = request.illust.usesDirectFile()

    /**
     * Resolved eagerly during construction, so plan is null exactly when writesToFile is true;
     * insert's non-null assertion relies on this.
     */
    private val plan: WritePlan? = if (!writesToFile) {
        val illust = request.illust
        val pathUnit = DownloadPaths.resolve(illust, request.pageIndex)
        Facades.get().plan(
            pathUnit,
            null
        )
    } else null

    /**
     * These are placeholder callbacks until insert replaces them with the opened write's finish
     * and abandon actions.
     */
    private var writeOutput: () -> Any? = SharedLambda(27)

    private var abandonOutput: () -> Any? = SharedLambda(27)


    @Throws(
        IOException::class,
        InterruptedException::class,
        ExecutionException::class
    )
    override fun insert(): Uri {
        // Returning the cached Uri keeps repeated calls from opening a second output.
        val existing = outputUri
        if (existing != null) return existing
        if (writesToFile) {
            val illust = request.illust
            val contentFile = LegacyFiles.targetFile(context, illust)
            val uri = Uri.fromFile(contentFile)
            outputUri = uri
            return uri
        }
        val planNow = plan!!
        // A plan marked skip must be handled by the caller before insert; here it fails with
        // IllegalStateException.
        check(!planNow.skip) {
            "Facade plan is marked skip for ${planNow.name} — Manager must not call insert()"
        }
        val write = planNow.open()
        // Only the Uri and the callbacks are kept from the write; the stream from open() is closed
        // at once, and close failures are ignored.
        try { write.stream.close() } catch (_: Exception) {}
        outputUri = write.uri
        writeOutput = write.finish
        abandonOutput = write.abandon
        return write.uri
    }

    override fun currentUri(): Uri? = outputUri

    override fun targetExists(): Boolean {
        // File mode always reports that no target exists.
        if (writesToFile) return false
        return plan?.target?.exists() ?: false
    }

    @Throws(
        IOException::class,
        InterruptedException::class,
        ExecutionException::class
    )
    override fun requireUri(): Uri {
        return outputUri ?: insert()
    }

    override fun finishWrite() {
        // File mode has nothing to commit. closed is set before the call, so a second finish or a
        // later abandon does nothing even if this one throws; failures are only logged.
        if (writesToFile || closed) return
        closed = true
        try {
            writeOutput()
        } catch (e: Exception) {
            Log.w(TAG, "finishWrite failed: ${e.message}")
        }
    }

    override fun abandonWrite() {
        if (writesToFile || closed) return
        closed = true
        // With no Uri, insert never opened anything, so there is nothing to discard, though the
        // writer stays marked closed.
        if (outputUri == null) return
        try {
            abandonOutput()
        } catch (e: Exception) {
            Log.w(TAG, "abandonWrite failed: ${e.message}")
        }
    }

    private var outputUri: Uri? = null
    private var closed = false

    private companion object {
        const val TAG = "Android10DownloadFactory22"
    }
}
