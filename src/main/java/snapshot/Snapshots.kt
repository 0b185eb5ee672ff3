package snapshot

import android.app.Dialog
import android.content.Context
import app.ai.upscale.CommonHelpers
import app.network.response.Illust
import app.snapshot.SnapshotAssets
import app.snapshot.SnapshotManifest
import app.snapshot.SnapshotRecord
import app.store.SnapshotStorage
import artwork.Artwork
import ceui.lisa.activities.Shaft
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import common.AppContext
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sharedimage.SharedDownloads

/**
 * Saves a snapshot of [artwork] as the snapshot manager lists and opens them: a folder under
 * files/ShaftSnapshots with the work (illust.json), its pages (pages/<n>.<ext>), the data file
 * (data.json: starred, the pages' files) and manifest.json. The checked options of the snapshot
 * dialog ([selectedText], [makeGif]) add nothing to a still work's files. A toast tells whether it
 * was saved; the loading dialog is dismissed either way.
 */
suspend fun createSnapshot(context: Context, artwork: Artwork, selectedText: Boolean, makeGif: Boolean, loading: Dialog) {
    try {
        val illust = artwork.illust ?: return
        val now = System.currentTimeMillis()
        val dir = SnapshotStorage.snapshotDir(context, "${illust.id}_$now")
        try {
            withContext(Dispatchers.IO) { writeSnapshot(dir, illust, now) }
            AppContext.showToast(context.getString(R.string.snapshot_saved))
        } catch (e: IOException) {
            // A snapshot that could not be written whole leaves nothing behind.
            dir.deleteRecursively()
            AppContext.showToast(context.getString(R.string.snapshot_save_failed, e.message ?: ""))
        }
    } finally {
        loading.dismiss()
    }
}

/**
 * Keeps an auto snapshot of [illust], which the artwork page shows: the folder <id>_auto, written
 * once as a saved snapshot is but with auto_manifest.json (a failed write leaves nothing); after a
 * write the auto snapshots are trimmed to the cache cap (CommonHelpers.trimSnapshotCache).
 */
suspend fun cacheSnapshot(context: Context, illust: Illust) = withContext(Dispatchers.IO) {
    val dir = SnapshotStorage.snapshotDir(context, "${illust.id}_auto")
    if (!File(dir, "auto_manifest.json").isFile && !File(dir, "manifest.json").isFile) {
        try {
            writeSnapshot(dir, illust, System.currentTimeMillis(), "auto_manifest.json")
        } catch (e: IOException) {
            dir.deleteRecursively()
        }
        // Only a new auto snapshot can take the cache past its cap.
        CommonHelpers.trimSnapshotCache(context)
    }
}

private suspend fun writeSnapshot(dir: File, illust: Illust, now: Long, manifestName: String = "manifest.json") {
    val id = dir.name
    File(dir, "pages").mkdirs()
    val assets = LinkedHashMap<String, String>()
    val first = illust.imageUrls?.original ?: illust.imageUrls?.large
    for ((page, address) in first?.let(illust::pageUrls).orEmpty().withIndex()) {
        val url = SettingsSaver.resolveUrl(address)
        val extension = url.substringAfterLast('/').substringAfterLast('.', "").ifEmpty { "jpg" }
        val path = "pages/$page.$extension"
        // Through the app's shared image downloads, under a name of this work's page.
        SharedDownloads.getOrCreateCacheEntry(url, "${illust.id}_p$page.$extension").fetch { _, _ -> }
            .copyTo(File(dir, path), overwrite = true)
        assets[page.toString()] = path
    }
    val gson = Shaft.sGson
    File(dir, "illust.json").writeText(gson.toJson(illust), Charsets.UTF_8)
    File(dir, "data.json").writeText(gson.toJson(SnapshotRecord(illust.isBookmarked == true, SnapshotAssets(assets))), Charsets.UTF_8)
    val manifest = SnapshotManifest(
        snapshotId = id, createdAt = now, title = illust.title.orEmpty(), author = illust.user?.account.orEmpty(),
        id = illust.id.toInt(), authorName = illust.user?.name, uid = illust.user?.id, xRestrict = illust.restrictLevel,
        aiType = illust.aiType, pageCount = maxOf(1, illust.pageCount), dataPath = "data.json",
        illustJsonPath = "illust.json", contentType = "application/json", timestamp = now,
        description = illust.caption.orEmpty(), coverFile = assets["0"], type = if (illust.type == "manga") "manga" else "illust",
    )
    File(dir, manifestName).writeText(gson.toJson(manifest), Charsets.UTF_8)
}
