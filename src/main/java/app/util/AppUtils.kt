/*
 * Shared top-level helpers for image loading, downloads, storage, geometry, task futures, queue
 * storage and view theming. Images are fetched through Glide into a file and then decoded with a
 * power-of-two sample size. One download object per URL is kept in `SharedDownloads.cache` under
 * `SharedDownloads.lock`, and several callers can acquire it or wait on it. The `TaskImpl` helpers
 * attach one listener as success, failure and cancel handler, then flush so tasks that are already
 * complete still notify. `applySeriesCellColors` stores a highlight colour in `statusText.tag`,
 * and `bindSeriesCell` reads it back for highlighted models, so colours must be applied to a
 * binding before it is bound.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.ColorUtils
import androidx.room.f0_2
import androidx.room.util.performSuspending
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec

import app.network.response.Illust
import novel.Novel

import app.databinding.SeriesCellBinding

import ceui.lisa.activities.Shaft
import ceui.lisa.database.DatabaseQueryFunction as CountStatement
import ceui.lisa.database.TrimStatement
import ceui.lisa.utils.ImageUrl as GlideUrlChild
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.download.config.DownloadItems
import ceui.pixiv.pshaft.R

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import app.color.ColorTools as ColorTones
import common.Preconditions

import components.Component
import components.ContextVersionFactory
import components.Dependency

import concurrent.DeferredCompletion
import concurrent.FutureResolver

import download.ContentType

import factories.ConstantFactory

import files.FileStore

import futures.Completer
import futures.ResolvableFuture
import futures.SafeFuture

import history.DownloadHistory

import i3.r_2

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking

import app.network.response.Illust.ImageUrls

import mediatype.MediaType

import naming.FileNameOption

import novel.ChapterItem

import palette.ThemePalette

import platforminfo.AwaitListener
import platforminfo.LibraryVersion

import progress.DownloadListener

import app.queue.db.ActionQueueQuery as DedupeStatement
import app.queue.db.ActionEntity as QueueAction
import app.queue.db.WorkSpecDao as QueueDaoImpl

import runners.CallableRunner

import seriescell.SeriesCellModel

import sharedimage.DownloadState
import sharedimage.ImageRequest
import sharedimage.SharedDownload
import sharedimage.SharedDownloads

import storage.ActionInsertStatement
import storage.StorageHub

import tasks.CanceledListenerEntry
import tasks.TaskExecutors
import tasks.TaskImpl
import tasks.WhenAllListener

import geometry.IntRect as TileRect
import tile.TileSize

import timber.log.Timber

import common.AppContext

import versions.VersionExtractor

import geometry.IntRect as IntRectCompat

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Volatile, so a write on one thread is visible to reads on other threads without locking.
 */
@Volatile
var sharedFlag: Boolean = false

fun decodeSampledBitmap(size: Int, context: Context, path: String): Bitmap {
    val source: Any = when {
        path.startsWith("content://") || path.startsWith("file://") -> Uri.parse(path)
        path.startsWith("/") -> File(path)
        else -> GlideUrlChild(path)
    }
    // Int.MIN_VALUE requests the original size
    val future = Glide.with(context)
        .downloadOnly()
        .load(source)
        .submit(Int.MIN_VALUE, Int.MIN_VALUE)
    val file: File = try {
        // Blocks the calling thread until Glide has the file or fails; a failure is rethrown from
        // get().
        future.get()
    } finally {
        // Runs even when get() throws, so the Glide request is released on every path.
        Glide.get(context).requestManagerRetriever.get(context).clear(future)
    }
    // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(file.absolutePath, options)
    // A file BitmapFactory cannot read leaves the dimensions non-positive, and error() then throws
    // IllegalStateException.
    if (options.outWidth <= 0 || options.outHeight <= 0) {
        error("Invalid image data")
    }
    var inSampleSize = 1
    // Doubles until both halved sides fit. Example: 4000x3000 with size 1000 goes 1 → 2 → 4,
    // because 4000/4 = 1000 is no longer greater than 1000.
    while ((options.outWidth / inSampleSize) > size || (options.outHeight / inSampleSize) > size) {
        inSampleSize *= 2
    }
    val decodeOptions = BitmapFactory.Options().apply {
        this.inSampleSize = inSampleSize
        this.inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    // Even with valid bounds the full decode can return null, which is turned into an exception
    // instead of a null Bitmap.
    return BitmapFactory.decodeFile(file.absolutePath, decodeOptions)
        ?: error("Unable to decode image")
}

/**
 * Loads a drawable whose theme attributes resolve against theme when one is given, or against
 * context's own theme when theme is null.
 */
fun getThemedDrawable(
    context: Context,
    @DrawableRes resId: Int,
    theme: Resources.Theme?
): Drawable? {
    val themedContext = run {
        if (theme == null) {
            context
        } else {
            // applyOverrideConfiguration is only allowed before the wrapper's resources are first
            // used, so it is called right after construction. If it runs too late,
            // ContextThemeWrapper throws IllegalStateException, which getDrawableCompat catches.
            ContextThemeWrapper(context, theme).apply { applyOverrideConfiguration(theme.resources.configuration) }
        }
    }
    return AppCompatResources.getDrawable(
        themedContext, resId
    )
}

/**
 * Titles are measured in UTF-16 units. A title over 28 units becomes its first 27 units plus an
 * ellipsis, so a 30-unit title shows 27 units and "…". Only in that case is the full title passed
 * as the last argument; otherwise null is passed.
 */
fun buildChapterItem(index: Int, rawTitle: String, id: String, novel: Novel): ChapterItem {
    val title = (rawTitle + " ").trim().toString()
    val prefix = "\u7b2c" + index + "\u7ae0 "
    val fullTitle = prefix + title
    val isLong = title.length > 28
    val shortTitle = if (isLong) {
        val head = title.take(27)
        // Do not cut a surrogate pair in half
        prefix + (if (head.isNotEmpty() && Character.isHighSurrogate(head.last())) head.dropLast(1) else head) + "\u2026"
    } else {
        fullTitle
    }
    return ChapterItem(fullTitle, id, novel, shortTitle, if (isLong) title else null)
}

/**
 * Returns one SharedDownload per URL, creating and caching it when absent. Every call, new or
 * reused, calls acquire() once on the returned object. fileName is used only when a new entry is
 * created; a reused entry keeps the request it was created with.
 */
fun acquireSharedDownload(url: String, fileName: String = url.substringAfterLast('/')): SharedDownload {
    val request = ImageRequest(url, fileName)
    // Lookup, insert and acquire share one lock, so two callers asking for the same URL at once
    // cannot both create a download.
    synchronized(SharedDownloads.lock) {
        val name = url.substringAfterLast('/')
        val cache = SharedDownloads.cache
        val existing = cache.get(url)
        if (existing == null) {
            val created = SharedDownload(request, SharedDownloads.scope, SharedDownloads.client)
            cache.put(url, created)
            Timber.v("Created shared download %s (%d active)", name, cache.size())
            created.acquire()
            return created
        }
        val state = existing.progress.state.value
        Timber.v("Reusing shared download %s (%s, %d active)", name, state.toString(), cache.size())
        existing.acquire()
        return existing
    }
}

/**
 * Streams file into a StorageHub output for the backup path, then commits the session. Any
 * Throwable is logged and shown as a toast, and false is returned.
 */
fun saveBackup(context: Context, file: File, name: String): Boolean {
    val kind = ContentType.Backup
    val path = DownloadItems.backupFile(name)
    try {
        val opened = StorageHub.instance().createOutput("application/json", kind, path) ?: return true
        // Both streams are closed by use before commit, so buffered bytes reach the output before
        // the session is committed.
        BufferedInputStream(FileInputStream(file)).use { input ->
            BufferedOutputStream(opened.output).use { output ->
                input.copyTo(output)
            }
        }
        opened.session.commit()
        return true
    } catch (e: Throwable) {
        Timber.e("Failed to save backup %s (%s)", path.toString(), kind.toString())
        val message = e.message
        AppContext.showToast(getString(R.string.save_backup_failed, message ?: e.javaClass.simpleName))
        return false
    }
}

/**
 * A null output is taken to mean the GIF already exists, and the user gets the exists toast.
 * Otherwise the file is copied, the session committed, and the save recorded in DownloadHistory.
 */
fun saveGif(context: Context, from: File, illust: Illust, asGif: Boolean) {
    try {
        val opened = StorageHub.instance().openOutput(DownloadItems.ugoiraGif(illust, asGif))
        if (opened == null) {
            AppContext.showToast(getString(R.string.save_gif_exists))
            return
        }
        BufferedInputStream(FileInputStream(from)).use { input ->
            BufferedOutputStream(opened.output).use { output ->
                input.copyTo(output)
            }
        }
        opened.session.commit()
        // Recorded only after commit succeeds, so a failed copy or commit never reaches the
        // history.
        DownloadHistory.record(illust, opened.target, asGif)
        AppContext.showToast(getString(R.string.save_gif_success))
    } catch (e: Throwable) {
        Timber.e("Failed to save gif")
        val message = e.message
        AppContext.showToast(getString(R.string.save_gif_failed, message ?: e.javaClass.simpleName))
    }
}

/**
 * parseMediaType reports malformed input through require, which throws IllegalArgumentException.
 * That exception becomes null here; other exceptions still propagate.
 */
fun String.parseMediaTypeOrNull(): MediaType? {
    return try {
        parseMediaType()
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Returns the cached file of a download already in the shared cache, but only if the file exists
 * and is non-empty. A zero-length file counts as missing.
 */
fun findCachedFile(url: String): File? {
    synchronized(SharedDownloads.lock) {
        val download = SharedDownloads.cache.get(url)
        if (download != null) {
            val file = download.cachedFile()
            if (file != null) {
                return if (file.exists() && file.length() > 0L) file else null
            }
        }
        return null
    }
}

/**
 * Counts the owner's rows, then trims the excess above keep and returns the trimmed count. keep
 * values below 1 act as 1, so at least one row is kept. Example: 10 rows with keep 3 gives excess
 * 7; keep 0 gives 9.
 */
suspend fun trimOwnerActions(dao: QueueDaoImpl, owner: String, keep: Int): Int {
    val count = (performSuspending(dao.db, true, false, CountStatement(22, owner)) as Number).toInt()
    var excess = count - (if (keep < 1) 1 else keep)
    if (excess < 0) {
        excess = 0
    }
    // When there is nothing to trim, the write statement is skipped and 0 is returned.
    if (excess == 0) {
        return 0
    }
    return performSuspending(dao.db, false, true, TrimStatement(owner, excess, 3)) as Int
}

/**
 * Rotates rect clockwise inside a w×h image by a multiple of 90 degrees. Example: w=100, h=50,
 * rect (10,5,30,20) at 90 becomes (30,10,45,30) in the rotated 50×100 image.
 */
fun rotateRect(rect: TileRect, size: TileSize, rotation: Int): TileRect {
    val l = rect.left
    val t = rect.top
    val r = rect.right
    val b = rect.bottom
    val w = size.width
    val h = size.height

    require(rotation % 90 == 0) { "rotation must be a multiple of 90, rotation: $rotation" }
    // mod keeps the result non-negative, so -90 acts as 270 and 450 acts as 90. Zero and full
    // turns fall to else and return rect unchanged.
    return when (rotation.mod(360)) {
        90 -> TileRect(h - b, l, h - t, r)
        180 -> TileRect(w - r, h - b, w - l, h - t)
        270 -> TileRect(t, w - r, b, w - l)
        else -> rect
    }
}

/**
 * size packs width into the high 32 bits and height into the low 32 bits. Example: 100×50 is (100L
 * shl 32) or 50. Each branch unpacks only the side its formula needs.
 */
fun rotateBounds(rotation: Int, size: Long, rectF: IntRectCompat): IntRectCompat {
    val left = rectF.left
    val top = rectF.top
    val right = rectF.right
    val bottom = rectF.bottom

    require(rotation % 90 == 0) { "rotation must be a multiple of 90, rotation: $rotation" }
    return when (rotation.mod(360)) {
        90 -> {
            val srcHeight: Int = (size and 0xFFFFFFFF).toInt()
            IntRectCompat(srcHeight - bottom, left, srcHeight - top, right)
        }

        180 -> {
            val srcWidth: Int = (size shr (Int.SIZE_BITS)).toInt()
            val srcHeight: Int = (size and 0xFFFFFFFF).toInt()
            IntRectCompat(
                srcWidth - right,
                srcHeight - bottom,
                srcWidth - left,
                srcHeight - top
            )
        }

        270 -> {
            val srcWidth: Int = (size shr (Int.SIZE_BITS)).toInt()
            IntRectCompat(top, srcWidth - right, bottom, srcWidth - left)
        }

        else -> rectF
    }
}

/**
 * Derives badge, button and status colours from the theme's colorPrimary. The night bits of uiMode
 * pick the dark or light variant of each colour.
 */
fun applySeriesCellColors(b: SeriesCellBinding) {
    val badge = b.badgeText
    val root = b.rootView
    val context = root.context
    val value = TypedValue()
    context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
    val primary = value.data
    val isDark = (context.resources.configuration.uiMode and 0x30) == 32
    ColorTones.withAlpha(primary, 0.08f)
    ColorTones.withAlpha(primary, 0.1f)
    ColorTones.withAlpha(primary, 0.15f)
    val buttonFill = ColorTones.withAlpha(primary, 0.2f)
    val buttonStroke = ColorTones.withAlpha(primary, 0.3f)
    ColorTones.withAlpha(primary, 0.5f)
    ColorTones.withAlpha(primary, 0.6f)
    // background is only an input to ensureContrast below; it is never set on a view.
    val background = if (isDark) {
        ColorTones.withLightness(ColorTones.desaturate(primary, 0.16f), 0.135f)
    } else {
        ColorTones.tintTowardWhite(ColorTones.desaturate(primary, 0.5f), 0.96f)
    }
    if (isDark) {
        ColorTones.withAlpha(ColorTones.lighten(primary, 0.6f), 0.12f)
    } else {
        ColorTones.withAlpha(ColorTones.darken(primary, 0.4f), 0.12f)
    }
    // The highlight colour goes into statusText.tag, where bindSeriesCell reads it for highlighted
    // rows.
    val highlight = ColorTones.ensureContrast(
        if (isDark) ColorTones.lighten(primary, 0.6f) else ColorTones.darken(primary, 0.4f),
        background,
        isDark
    )
    val buttonText = if (isDark) {
        ColorTones.withAlpha(ColorTones.lighten(primary, 0.72f), 0.9f)
    } else {
        ColorTones.withAlpha(ColorTones.darken(primary, 0.35f), 0.9f)
    }
    if (isDark) {
        ColorTones.lighten(primary, 0.7f)
    } else {
        ColorTones.darken(primary, 0.38f)
    }
    if (isDark) {
        ColorTones.withAlpha(ColorTones.lighten(primary, 0.68f), 0.7f)
    } else {
        ColorTones.withAlpha(ColorTones.darken(primary, 0.35f), 0.7f)
    }
    if (!isDark) {
        ColorTones.darken(primary, 0.3f)
    }
    ColorTones.shiftHue(primary, 40.0f)
    if (!isDark) {
        ColorTones.ensureContrast(ColorTones.withLightness(ColorTones.desaturate(primary, 0.4f), 0.45f), background, false)
    }
    // -1 is opaque white. Dark primaries get white badge text; light ones get a darkened primary.
    val badgeTextColor = if (ColorUtils.calculateLuminance(primary) < 0.5) -1 else ColorTones.darken(primary, 0.25f)
    // A 999dp radius is larger than half of any normal view height, so the corners form a pill
    // shape.
    val radius = root.resources.displayMetrics.density * 999.0f
    val drawable = GradientDrawable()
    drawable.setShape(GradientDrawable.RECTANGLE)
    drawable.setCornerRadius(radius)
    drawable.setColor(primary)
    badge.background = drawable
    badge.setTextColor(badgeTextColor)
    val button = b.actionButton
    val density = button.resources.displayMetrics.density
    val buttonDrawable = GradientDrawable()
    buttonDrawable.setShape(GradientDrawable.RECTANGLE)
    buttonDrawable.setCornerRadius(999.0f * density)
    buttonDrawable.setColor(buttonFill)
    // The 1dp stroke is truncated to whole pixels, so at density 0.75 it becomes 0.
    buttonDrawable.setStroke((1 * density).toInt(), buttonStroke)
    button.background = buttonDrawable
    button.setTextColor(buttonText)
    b.statusText.tag = highlight
}

/**
 * Resolves strings through the global Shaft.sContext, so callers need no Context, but sContext
 * must already be set.
 */
fun getString(resId: Int, vararg args: Any?): String {
    return Shaft.sContext.getString(resId, *args)
}

/**
 * Set to false after the first NoSuchMethodError, so later calls on older platforms skip the
 * attempt.
 */
var useSuppressLayout = true

fun ViewGroup.setSuppressLayoutCompat(suppress: Boolean) {
    // From API 29 the method is public and is called directly; below that it is tried once and
    // remembered if missing.
    if (Build.VERSION.SDK_INT >= 29) {
        suppressLayout(suppress)
    } else if (useSuppressLayout) {
        try {
            suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            useSuppressLayout = false
        }
    }
}

/**
 * Example output: [0x0,100x50] for left 0, top 0, right 100, bottom 50.
 */
fun IntRectCompat.toShortString(): String {
    return "[" + left + 'x' + top + ',' + right + 'x' + bottom + ']'
}

/**
 * Replaces a stored WorkSpec with newWorkSpec. Throws if the id is unknown, does nothing if the
 * old work has finished, and rejects any switch between periodic and one-time work.
 */
fun updateWorkImpl(
    processor: Processor,
    database: WorkDatabase,
    configuration: Configuration,
    schedulers: List<Scheduler>,
    newWorkSpec: WorkSpec,
    tags: Set<String>,
) {
    val workSpecId = newWorkSpec.id
    val oldWorkSpec = database.workSpecDao().getWorkSpec(workSpecId)
        ?: throw IllegalArgumentException("Worker with $workSpecId doesn't exist")
    if (!oldWorkSpec.state.isFinished) {
        if (oldWorkSpec.isPeriodic xor newWorkSpec.isPeriodic) {
            val oldType = if (oldWorkSpec.isPeriodic) "Periodic" else "OneTime"
            val newType = if (newWorkSpec.isPeriodic) "Periodic" else "OneTime"
            throw UnsupportedOperationException(
                "Can't update $oldType Worker to $newType Worker. Update operation must preserve worker's type."
            )
        }
        // Work the processor is not running is cancelled in every scheduler before the update and
        // scheduled again after it. Work already running is left with its schedulers.
        val isEnqueued = processor.isEnqueued(workSpecId)
        if (!isEnqueued) {
            for (scheduler in schedulers) {
                scheduler.cancel(workSpecId)
            }
        }
        val updateWork = r_2(database, oldWorkSpec, newWorkSpec, schedulers, workSpecId, tags, isEnqueued)
        // The update runs inside runInTransaction, so its database changes commit together or not
        // at all.
        database.runInTransaction(f0_2(0, updateWork))
        if (!isEnqueued) {
            Schedulers.schedule(configuration, database, schedulers)
        }
    }
}

/**
 * A null or empty list gives a task already completed with a null result. Any null element throws
 * NullPointerException before a listener is attached. Each task gets one shared WhenAllListener
 * sized to the list.
 */
fun whenAll(tasks: List<TaskImpl<Any?>?>?): TaskImpl<Any?> {
    if (tasks != null && !tasks.isEmpty()) {
        for (task in tasks) {
            if (task == null) {
                throw NullPointerException("null tasks are not accepted")
            }
        }
        val result = TaskImpl<Any?>()
        val listener = WhenAllListener(tasks.size, result)
        for (task in tasks) {
            val executor = TaskExecutors.direct
            task!!.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, listener)
            task.listenerQueue.add(CanceledListenerEntry(executor, listener))
            // Delivers queued listeners right away if the task has already finished; without this
            // a completed task might never notify.
            task.flushIfComplete()
        }
        return result
    }
    return forResult(null)
}

/**
 * Called after completion. It returns the result on success, throws CancellationException if
 * canceled, and otherwise wraps the task's exception in ExecutionException.
 */
@Throws(ExecutionException::class)
fun getTaskResult(task: TaskImpl<Any?>): Any? {
    if (task.isSuccessful()) {
        return task.getResult()
    }
    if (task.canceled) {
        throw CancellationException("Task is already canceled")
    }
    throw ExecutionException(task.getException())
}

/**
 * Only the original image URL is set; every other Illust field keeps its default.
 */
fun illustFromUrl(url: String): Illust {
    return Illust(image_urls = ImageUrls(original = url))
}

/**
 * exitValue throws IllegalThreadStateException while the process runs, so the loop polls every 50
 * ms. On timeout it returns silently and leaves the process running, and the caller cannot tell a
 * timeout from an exit.
 */
@Throws(InterruptedException::class)
fun waitForExit(process: Process, timeoutMillis: Long) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        try {
            process.exitValue()
            return
        } catch (e: IllegalThreadStateException) {
            if (System.currentTimeMillis() >= deadline) {
                return
            }
            Thread.sleep(50L)
        }
    }
}

fun SwipeRefreshLayout.applyPrimaryColors() {
    val context = this.context
    val value = TypedValue()
    context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
    val primary = value.data
    // Same night-mode test as applySeriesCellColors, so both pick matching palette variants.
    val isDark = (context.resources.configuration.uiMode and 0x30) == 32
    val palette = ThemePalette(primary, isDark)
    setColorSchemeColors(palette.indicatorColor)
    setProgressBackgroundColorSchemeColor(palette.indicatorBackground)
}

/**
 * Completer and SafeFuture point at each other before the completion handler is registered. If
 * invokeOnCompletion throws, the returned future fails with that exception and the tag keeps the
 * FutureResolver class.
 */
fun <T> asListenableFuture(deferred: Deferred<T>): SafeFuture<T> {
    val completer = Completer<T>()
    completer.cancellationFuture = ResolvableFuture<Void>()
    val future = SafeFuture(completer)
    completer.future = future
    completer.tag = FutureResolver::class.java
    try {
        deferred.invokeOnCompletion(DeferredCompletion(completer, 0, deferred))
        completer.tag = "Deferred.asListenableFuture"
    } catch (e: Exception) {
        future.delegate.setException(e)
    }
    return future
}

/**
 * Blocks until task finishes, then returns its result through getTaskResult. Calls from the main
 * or a handler thread are rejected, and a task that is already complete returns without any
 * listener.
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun awaitTask(task: TaskImpl<Any?>): Any? {
    Preconditions.checkNotMainThread("Must not be called on the main application thread")
    Preconditions.checkNotHandlerThread()
    if (task.isComplete()) {
        return getTaskResult(task)
    }
    val listener = AwaitListener(10)
    val executor = TaskExecutors.direct
    task.addOnSuccessListener(executor, listener)
    task.addOnFailureListener(executor, listener)
    task.listenerQueue.add(CanceledListenerEntry(executor, listener))
    task.flushIfComplete()
    (listener.latch as CountDownLatch).await()
    return getTaskResult(task)
}

/**
 * Same as awaitTask but waits at most timeoutMillis. If the latch is not released in time it
 * throws TimeoutException, while the task itself keeps running.
 */
@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
fun awaitTaskWithTimeout(task: TaskImpl<Any?>, timeoutMillis: Long): Any? {
    val unit = TimeUnit.MILLISECONDS
    Preconditions.checkNotMainThread("Must not be called on the main application thread")
    Preconditions.checkNotHandlerThread()
    Preconditions.checkNotNull(task, "Task must not be null")
    Preconditions.checkNotNull(unit, "TimeUnit must not be null")
    if (task.isComplete()) {
        return getTaskResult(task)
    }
    val listener = AwaitListener(10)
    val executor = TaskExecutors.direct
    task.addOnSuccessListener(executor, listener)
    task.addOnFailureListener(executor, listener)
    task.listenerQueue.add(CanceledListenerEntry(executor, listener))
    task.flushIfComplete()
    if (!(listener.latch as CountDownLatch).await(timeoutMillis, unit)) {
        throw TimeoutException("Timed out waiting for Task")
    }
    return getTaskResult(task)
}

/**
 * Log tag shared by all messages in downloadImageToCache.
 */
private const val threadTag = "SharedImageDownload"

/**
 * Joins a download another caller has already started for url and returns its file. Returns null
 * when no entry exists or the entry is Idle or Failed, leaving the caller to start a download.
 */
@Throws(InterruptedException::class)
fun downloadImageToCache(url: String, downloader: DownloadListener): File? {
    // 先检查内存缓存，如果有正在下载的就等待
    val memCacheElement = synchronized(SharedDownloads.lock) {
        // The lock covers only the lookup; the wait below happens outside it so other threads can
        // use the cache meanwhile.
        SharedDownloads.cache.get(url)
    }

    memCacheElement?.let { existingElement ->
        val existingJob = existingElement.progress.state.value
        if (existingJob != DownloadState.Idle && existingJob !is DownloadState.Failed) {
            val requestUrl = existingElement.request.url
            val name = requestUrl.substringAfterLast('/')
            Timber.tag(threadTag).v("Waiting for %s (%s)", name, existingElement.progress.state.value)
            return try {
                // runBlocking parks this thread until the shared download finishes and reports
                // progress to downloader.
                val result = runBlocking {
                    existingElement.await(downloader)
                }
                Timber.tag(threadTag).v("Finished %s (%d bytes)", name, result.length())
                result
            } catch (e: InterruptedException) {
                Timber.tag(threadTag).v("Interrupted while waiting for %s", name)
                throw e
            } catch (e: CancellationException) {
                Timber.tag(threadTag).v("Cancelled while waiting for %s", name)
                throw e
            } catch (e: Exception) {
                Timber.tag(threadTag).w("Failed while waiting for %s", name)
                throw e
            }
        }
    }
    return null
}

/**
 * Fills a series cell from model. An error model shows only the message and clears both Glide
 * targets, so a recycled view keeps no earlier images.
 */
fun bindSeriesCell(b: SeriesCellBinding, model: SeriesCellModel, glide: RequestManager) {
    val footer = b.footerText
    val title = b.titleText
    val status = b.statusText
    val subtitle = b.subtitleText
    val cover = b.coverImage
    val badge = b.badgeText
    val button = b.actionButton
    val avatar = b.avatarImage
    val badgeNumber = model.badgeNumber
    val buttonText = model.buttonText
    val errorMessage = model.errorMessage
    if (errorMessage != null) {
        title.text = errorMessage
        subtitle.visibility = View.GONE
        status.text = ""
        footer.text = ""
        // INVISIBLE rather than GONE keeps the avatar and cover space, so the layout keeps its
        // size in the error state.
        avatar.visibility = View.INVISIBLE
        button.visibility = View.GONE
        badge.visibility = View.GONE
        cover.visibility = View.INVISIBLE
        glide.clear(cover)
        glide.clear(avatar)
        return
    }
    title.text = model.title
    subtitle.visibility = View.VISIBLE
    subtitle.text = model.subtitle
    status.text = model.status
    val statusColor = if (model.highlighted) {
        // Requires applySeriesCellColors to have run on this binding; if the tag is unset the cast
        // to Int throws.
        status.tag as Int
    } else {
        status.context.getColor(R.color.v3_text_3)
    }
    status.setTextColor(statusColor)
    footer.text = model.footer
    avatar.visibility = View.VISIBLE
    cover.visibility = View.VISIBLE
    if (buttonText != null) {
        button.visibility = View.VISIBLE
        button.text = buttonText
    } else {
        button.visibility = View.GONE
    }
    if (badgeNumber != null) {
        badge.visibility = View.VISIBLE
        // Example: badgeNumber 3 is shown as #3.
        badge.text = "#$badgeNumber"
    } else {
        badge.visibility = View.GONE
    }
    glide.load(SettingsSaver.getGlideUrl(model.coverUrl)).into(cover)
    glide.load(SettingsSaver.getGlideUrl(model.avatarUrl)).into(avatar)
}

/**
 * Maps each value to its typed Bundle put by runtime type. Branch order matters: Array is checked
 * before Serializable, and an unsupported type throws IllegalArgumentException naming the key.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            null -> bundle.putString(key, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)

            // References
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)

            // Reference arrays
            is Array<*> -> {
                // Arrays are sorted by their runtime component type, not their elements.
                // arrayOf<Any>("a") has component Object, matches no branch and throws.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }

                    // String is checked before CharSequence because String is a CharSequence;
                    // String arrays should go to putStringArray.
                    String::class.java.isAssignableFrom(componentType) -> {
                        bundle.putStringArray(key, value as Array<String>)
                    }

                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }

                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putSerializable(key, value as Serializable)
                    }

                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"",
                        )
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> bundle.putSerializable(key, value)

            // Special types
            is IBinder -> {
                bundle.putBinder(key, value)
            }
            is Size -> {
                bundle.putSize(key, value)
            }
            is SizeF -> {
                bundle.putSizeF(key, value)
            }

            else -> {
                val valueType = value::class.java.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
    return bundle
}

/**
 * Returns a pending task at once; CallableRunner runs callable on executor and completes that
 * task.
 */
fun callTask(executor: Executor, callable: Callable<*>): TaskImpl<Any?> {
    Preconditions.checkNotNull(executor, "Executor must not be null")
    val task = TaskImpl<Any?>()
    executor.execute(CallableRunner(task, 26, callable))
    return task
}

/**
 * No check that min ≤ max; with min > max the min test wins. NaN fails both comparisons and is
 * returned as is. Example: clamp(5f, 0f, 3f) is 3f.
 */
fun clamp(value: Float, min: Float, max: Float): Float {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

fun clampInt(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * With no cause, a close failure propagates. With a cause, the close failure is added to it as
 * suppressed, so the original exception stays primary.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

/**
 * Registers a component whose factory always returns the same LibraryVersion built from sdkName
 * and version.
 */
fun libraryVersionComponent(sdkName: String, version: String): Component<*> {
    val libraryVersion = LibraryVersion(sdkName, version)
    val builder = Component.builder(LibraryVersion::class.java)
    builder.type = 1
    builder.factory = ConstantFactory(4, libraryVersion)
    return builder.build()
}

/**
 * Resolves the storage path of page index of illust.
 */
fun getIllustFilePath(illust: Illust, index: Int): String {
    return StorageHub.instance().resolve(DownloadItems.illustPage(illust, index)).path()
}

/**
 * Returns a new list on each call, so callers may change it freely. Seven options with ids 1 to 7
 * in fixed order; the first three pass true as the last argument and the rest false.
 */
fun fileNameOptions(): ArrayList<FileNameOption> {
    val list = ArrayList<FileNameOption>()
    list.add(FileNameOption(1, "\u4f5c\u54c1\u6807\u9898", "\u4f5c\u54c1\u6807\u9898\uff0c\u53ef\u9009\u9879", true))
    list.add(
        FileNameOption(
            2, "\u4f5c\u54c1ID",
            "\u4e0d\u9009\u7684\u8bdd\u53ef\u80fd\u4e24\u4e2a\u6587\u4ef6\u540d\u91cd\u590d\uff0c\u5bfc\u81f4\u4e0b\u8f7d\u5931\u8d25\uff0c\u5fc5\u9009\u9879",
            true
        )
    )
    list.add(
        FileNameOption(
            3, "\u4f5c\u54c1P\u6570",
            "\u663e\u793a\u5f53\u524d\u56fe\u7247\u662f\u4f5c\u54c1\u7684\u7b2c\u51e0P\uff0c\u5fc5\u9009\u9879",
            true
        )
    )
    list.add(FileNameOption(4, "\u753b\u5e08ID", "\u753b\u5e08ID\uff0c\u53ef\u9009\u9879", false))
    list.add(FileNameOption(5, "\u753b\u5e08\u6635\u79f0", "\u753b\u5e08\u6635\u79f0\uff0c\u53ef\u9009\u9879", false))
    list.add(
        FileNameOption(
            6, "\u4f5c\u54c1\u5c3a\u5bf8",
            "\u663e\u793a\u5f53\u524d\u56fe\u7247\u7684\u5c3a\u5bf8\u4fe1\u606f\uff0c\u53ef\u9009\u9879", false
        )
    )
    list.add(FileNameOption(7, "\u521b\u4f5c\u65f6\u95f4", "\u521b\u4f5c\u65f6\u95f4\uff0c\u53ef\u9009\u9879", false))
    return list
}

/**
 * Multiplies by display density without rounding. Example: 16dp at density 2.0 is 32f.
 */
fun dpToPx(context: Context, dp: Float): Float {
    return dp * context.resources.displayMetrics.density
}

/**
 * Gives a task that is already successful, so listeners added later still fire once flushed.
 */
fun forResult(result: Any?): TaskImpl<Any?> {
    val task = TaskImpl<Any?>()
    task.setResult(result)
    return task
}

/**
 * Unlike libraryVersionComponent, the version is produced at creation time from a required Context
 * through extractor.
 */
fun contextVersionComponent(sdkName: String, extractor: VersionExtractor): Component<*> {
    val builder = Component.builder(LibraryVersion::class.java)
    builder.type = 1
    builder.add(Dependency.required(Context::class.java))
    builder.factory = ContextVersionFactory(sdkName, 13, extractor)
    return builder.build()
}

/**
 * type and subtype must match at the start of the string, and both are lowercased with Locale.US
 * so the result does not depend on the device locale. Parameters are stored as alternating name
 * and value entries; names keep their case.
 */
fun String.parseMediaType(): MediaType {
    val typeSubtype = MediaType.TYPE_SUBTYPE.matcher(this)
    require(typeSubtype.lookingAt()) { "No subtype found for: \"$this\"" }
    val type = typeSubtype.group(1).lowercase(Locale.US)
    val subtype = typeSubtype.group(2).lowercase(Locale.US)

    val parameterNamesAndValues = ArrayList<String>()
    val parameter = MediaType.PARAMETER.matcher(this)
    var s = typeSubtype.end()
    // Each pass anchors the parameter pattern at s with region plus lookingAt, so leftover text
    // that does not match fails instead of being skipped.
    while (s < length) {
        parameter.region(s, length)
        require(parameter.lookingAt()) {
            "Parameter is not formatted correctly: \"${substring(s)}\" for: \"$this\""
        }

        val name = parameter.group(1)
        // A match without a name consumes its text and adds nothing to the list.
        if (name == null) {
            s = parameter.end()
            continue
        }

        val token = parameter.group(2)
        val value = when {
            token == null -> {
                // Value is "double-quoted". That's valid and our regex group already strips the quotes.
                parameter.group(3)
            }
            // Example: charset='utf-8' yields utf-8. A token of just two single quotes has length
            // 2 and is kept as is.
            token.startsWith("'") && token.endsWith("'") && token.length > 2 -> {
                // If the token is 'single-quoted' it's invalid! But we're lenient and strip the quotes.
                token.substring(1, token.length - 1)
            }
            else -> token
        }

        parameterNamesAndValues += name
        parameterNamesAndValues += value
        s = parameter.end()
    }

    return MediaType(this, type, subtype, parameterNamesAndValues.toTypedArray())
}

/**
 * Cleared after the first NoClassDefFoundError, so later calls go straight to the platform lookup.
 * Volatile so every thread sees the change.
 */
@Volatile
var useThemedDrawable = true

/**
 * Tries the themed lookup first. A missing class or resource falls through to the platform lookup
 * with appContext's theme when theme is null.
 */
fun getDrawableCompat(injectedContext: Context, appContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    if (useThemedDrawable) {
        try {
            return getThemedDrawable(appContext, resId, theme)
        } catch (e: NoClassDefFoundError) {
            useThemedDrawable = false
            // Fall through to the platform lookup
        } catch (e: IllegalStateException) {
            // The IllegalStateException is rethrown only when both contexts share a package.
            // Otherwise an unthemed appContext lookup is returned.
            if (injectedContext.getPackageName() == appContext.getPackageName()) {
                throw e
            }
            return appContext.getDrawable(resId)
        } catch (e: Resources.NotFoundException) {
            // Fall through to the platform lookup
        }
    }
    val theme = theme ?: appContext.getTheme()
    return appContext.getResources().getDrawable(resId, theme)
}

/**
 * Reads the Java class from the KClass implementation itself, so Int::class gives primitive int
 * here.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.jvmClass: Class<T>
    get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * Swaps a primitive Java class for its boxed type: Int::class gives java.lang.Integer and void
 * gives Void. Other classes are returned unchanged.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.jvmObjectType: Class<T>
    get() {
        val thisJClass = (this as ClassBasedDeclarationContainer).jClass
        if (thisJClass.isPrimitive) {
            when (thisJClass.name) {
                "double" -> return Double::class.javaObjectType as Class<T>
                "int" -> return Int::class.javaObjectType as Class<T>
                "byte" -> return Byte::class.javaObjectType as Class<T>
                "char" -> return Char::class.javaObjectType as Class<T>
                "long" -> return Long::class.javaObjectType as Class<T>
                "void" -> return Void::class.java as Class<T>
                "boolean" -> return Boolean::class.javaObjectType as Class<T>
                "float" -> return Float::class.javaObjectType as Class<T>
                "short" -> return Short::class.javaObjectType as Class<T>
            }
        }
        return thisJClass as Class<T>
    }

/**
 * Plain subtraction with no absolute value, so a rect with right < left gives a negative width.
 */
fun sizeOf(rect: TileRect): TileSize {
    return TileSize(rect.right - rect.left, rect.bottom - rect.top)
}

/**
 * Reads two stored values for the same dedupeKey and owner, treating null as 0, and runs a write
 * statement. It then inserts a copy of action whose attempt and notBefore are the larger of the
 * new and stored values. Example: stored 3 and new 0 gives attempt 3.
 */
suspend fun mergeAndInsert(dao: QueueDaoImpl, action: QueueAction): Any? {
    val attempts = (performSuspending(
        dao.db, true, false, DedupeStatement(action.dedupeKey, 0, action.owner)
    ) as Int?) ?: 0
    val nextAttemptAt = (performSuspending(
        dao.db, true, false, DedupeStatement(action.dedupeKey, 2, action.owner)
    ) as Long?) ?: 0L
    performSuspending(dao.db, false, true, DedupeStatement(action.dedupeKey, 1, action.owner))
    val merged = QueueAction(
        action.id,
        action.type,
        action.dedupeKey,
        action.payload,
        action.gapMs,
        action.status,
        maxOf(action.attempt, attempts),
        maxOf(action.notBefore, nextAttemptAt),
        action.createdAt,
        action.lastError,
        action.owner,
    )
    return performSuspending(dao.db, false, true, ActionInsertStatement(dao, 25, merged))
}

/**
 * Any exception while resolving or checking the target is reported as false. For ugoira items
 * index is ignored, and the target depends on the current GIF setting.
 */
fun isDownloaded(item: Illust, index: Int): Boolean {
    return runCatching {
        val req = if (item.isUgoira) {
            DownloadItems.ugoiraGif(item, Shaft.sSettings.isUgoiraAsGif())
        } else {
            DownloadItems.illustPage(item, index)
        }
        val storage = StorageHub.instance()
        val location = storage.locationFor(req.kind)
        (storage.stores.lookup(location.storeKey()) as FileStore).exists(storage.resolve(req))
    }.getOrDefault(false)
}
