package app.callbacks

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.network.response.Illust
import app.selvivo.ImportDone
import app.selvivo.ResultCallback
import ceui.lisa.utils.SettingsSaver
import files.RenameResult
import importer.LocalImporter
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import manager.RenameProgress
import okhttp3.OkHttpClient
import okhttp3.Request
import rename.RenamePlanner
import rename.RenameSweeper

/** Merged background bodies, picked by [kind], run on the values that they were built with. */
class BackgroundTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(first, second, third, null, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // The picture and its subject mask, read from their files.
        0 -> (first as HighlightSource).let { Pair(it.decode(second as String), it.decode(third as String)) }
        6 -> (first as LocalImporter).run(second as Context)
        9 -> renameDownloads(first as Context, second as RenameProgress)
        16 -> shareFile(first as Context, second as String, third as Illust)
        else -> throw IllegalArgumentException("no background task of kind $kind")
    }

    /**
     * Gives every finished download the name that the file name template gives it now: the plan
     * ([RenamePlanner]) applied by [RenameSweeper], its progress told to [progress].
     */
    private suspend fun renameDownloads(context: Context, progress: RenameProgress): RenameResult {
        val plan = RenamePlanner.plan(context)
        var done: ImportDone? = null
        RenameSweeper.run(context, plan).collect { event ->
            if (event is ResultCallback) progress(event.pageIndex, plan.entries.size)
            if (event is ImportDone) done = event
        }
        val renamed = done?.total ?: 0
        return RenameResult(renamed, (done?.pageCount ?: 0) - renamed, plan.totalRows - plan.entries.size)
    }

    /** Saves the picture at [source] (a page of [illust]) into the share folder of the cache and gives its content URI. */
    private fun shareFile(context: Context, source: String, illust: Illust): Uri {
        val url = SettingsSaver.resolveUrl(source)
        val extension = url.substringAfterLast('/').substringAfterLast('.', "").ifEmpty { "jpg" }
        val dir = File(context.cacheDir, "share").apply { mkdirs() }
        val file = File(dir, "${illust.id}.$extension")
        val request = Request.Builder().url(url)
            .header("Referer", SettingsSaver.refererOf(url))
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("empty body for $url")
            file.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
}
