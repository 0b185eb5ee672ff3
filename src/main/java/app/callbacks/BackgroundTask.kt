package app.callbacks

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import app.network.response.Illust
import app.selvivo.QueueDownloadManager
import ceui.lisa.activities.Shaft
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.download.config.DownloadPaths
import files.RenameResult
import importer.LocalImporter
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import manager.RenameProgress
import okhttp3.OkHttpClient
import okhttp3.Request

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
     * Gives every page saved from the download queue the name that the file name template gives
     * it now: a page is found in the pictures folder by its work id and page number.
     */
    private fun renameDownloads(context: Context, progress: RenameProgress): RenameResult {
        val root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures")
        val files = root.walkTopDown().filter { it.isFile }.toList()
        val rows = QueueDownloadManager.Store(context).all().filter { it.status == "SUCCESS" }
        var renamed = 0
        var failed = 0
        var skipped = 0
        rows.forEachIndexed { done, row ->
            progress(done, rows.size)
            val illust = runCatching { Shaft.sGson.fromJson(row.illustGson, Illust::class.java) }.getOrNull() ?: return@forEachIndexed
            for (page in 0 until maxOf(1, illust.pageCount)) {
                val target = File(root, DownloadPaths.resolve(illust, page))
                val current = files.firstOrNull { file ->
                    file.name.contains(illust.id.toString()) &&
                        (file.name.contains("_p$page") || (page == 0 && illust.pageCount <= 1))
                } ?: continue
                if (current == target) {
                    skipped++
                    continue
                }
                target.parentFile?.mkdirs()
                if (!target.exists() && current.renameTo(target)) renamed++ else failed++
            }
        }
        progress(rows.size, rows.size)
        return RenameResult(renamed, failed, skipped)
    }

    /** Saves the picture at [source] (a page of [illust]) into the share folder of the cache and gives its content URI. */
    private fun shareFile(context: Context, source: String, illust: Illust): Uri {
        val url = SettingsSaver.resolveUrl(source)
        val extension = url.substringAfterLast('/').substringAfterLast('.', "").ifEmpty { "jpg" }
        val dir = File(context.cacheDir, "share").apply { mkdirs() }
        val file = File(dir, "${illust.id}.$extension")
        val parsed = Uri.parse(url)
        val request = Request.Builder().url(url)
            .header("Referer", parsed.scheme + "://" + parsed.encodedAuthority + "/")
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("empty body for $url")
            file.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
}
