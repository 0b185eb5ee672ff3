/*
 * Packs the values a coroutine body needs into five untyped slots (receiver, owner, param1,
 * param2, param3) and, when invoked as a suspend function, dispatches on caseIndex to one of
 * fourteen private bodies. Each body casts the slots back to the types it expects. The secondary
 * constructors differ only in which slots they fill and in what order, so a body's casts must
 * match the constructor its caller used. Most bodies move blocking work onto Dispatchers.IO
 * through withContext, then update views, dialogs or toasts in the caller's context. Bodies that
 * catch Exception explicitly rethrow CancellationException first.
 */
package app.callbacks

import actions.EnrichNowAction
import analytics.AnalyticsHolder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import app.dialog.DialogHandle
import app.dialog.LoadingDialog
import app.dialog.ThemedDialogBuilder
import app.image.decode.DecodeResult
import app.image.decode.ImageInfo
import app.support.LogLevel
import ceui.lisa.database.ProgressCallback
import ceui.lisa.fragments.ChatServiceLocator as ListUpdateFragment
import ceui.lisa.fragments.ErrorListener as ListUpdateTarget
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.upscale.SubjectHighlightView
import common.AppContext
import download.DownloadTask
import download.LanguageFilterFragment
import download.UgoiraCache
import download.UgoiraFiles
import download.UgoiraLocks
import download.VideoResult
import files.RenameResult
import cache.MemoryCacheValue
import flows.QueueFlow
import importer.EnrichQueue
import app.importer.ImportResult
import importer.LocalImporter
import intercept.InterceptorChain
import layout.ViewerLayout
import dialogs.DialogActions
import dialogs.DialogConfig
import manager.ImportHost
import manager.QueueCombiner
import manager.QueueFragment
import manager.RenameProgress
import app.network.response.Illust
import subscription.FailurePolicy as PageState
import request.ImageRequest
import request.Depth
import request.DepthException
import request.RequestContext
import resize.Resize
import source.DataFrom
import rename.RenameController
import sync.SyncRepository
import tasks.MainThreadTask
import translate.MangaTranslator
import translate.TranslateListener
import translate.TranslateOptions
import viewer.ViewerFragment
import viewer.ViewerPages
import viewer.ViewerStateCollector
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs one of several coroutine bodies, selected by [caseIndex], on the values it was built with.
 */
class CoroutineTask private constructor(
    private val caseIndex: Int,
    @JvmField  var receiver: Any?,
    @JvmField  var owner: Any?,
    @JvmField  var param1: Any?,
    @JvmField  var param2: Any?,
    @JvmField  val param3: Any?
) : suspend (Any?) -> Any? {

    /**
     * Fills owner with the progress TextView, param1 with the context, param2 with the dialog and
     * param3 with the controller, which are the slots renameFiles casts; receiver stays null.
     */
    constructor(context: Context, dialog: DialogHandle, controller: RenameController, view: TextView) :
            this(10, null, view, context, dialog, controller)

    /**
     * The order is swapped here: languages goes into param1 and keyword into param2, which is how
     * loadLanguages reads them back.
     */
    constructor(
        fragment: LanguageFilterFragment,
        locales: LocaleListCompat,
        keyword: String,
        languages: List<*>,
        selected: List<*>
    ) : this(4, fragment, locales, languages, keyword, selected)

    /**
     * The five values land in receiver, owner, param1, param2 and param3 in that order, so callers
     * must pass them in the order the chosen body casts.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, caseIndex: Int) :
            this(caseIndex, first, second, third, fourth, fifth)

    /**
     * Leaves receiver null and shifts the four values into owner through param3.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) :
            this(caseIndex, null, first, second, third, fourth)

    /**
     * Only param2 and param3 are set, so this form suits bodies that read nothing else, such as
     * scanItems, which reads only param2.
     */
    constructor(first: Any?, second: Any?, caseIndex: Int) :
            this(caseIndex, null, null, null, first, second)

    /**
     * Case 9: the repository goes into param1 and the key into param3, which are the slots
     * runOnMain reads.
     */
    constructor(repository: SyncRepository, key: String) :
            this(9, null, null, repository, null, key)

    /**
     * The scope argument is forwarded only to scanItems, observeQueue and renameFiles. Cases 7 and
     * 10 need it to be a CoroutineScope, or the cast throws ClassCastException. Any index outside
     * 0..12 falls through to collectViewerState.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (caseIndex) {
            0 -> showHighlight()
            1 -> collectUpdates()
            2 -> scanItems(scope)
            3 -> exportSnapshot()
            4 -> loadLanguages()
            5 -> prepareVideo()
            6 -> importLocalDownloads()
            7 -> observeQueue(scope as CoroutineScope)
            8 -> readMemoryCache()
            9 -> runOnMain()
            10 -> renameFiles(scope as CoroutineScope)
            11 -> shareImage(owner as Context, param3 as Illust, param1 as Fragment, param2 as String)
            12 -> runTranslation()
            else -> collectViewerState()
        }
    }

    /**
     * Decodes the subject and mask off the main thread, then swaps them into the highlight view.
     * If either bitmap is null, nothing on screen changes.
     */
    private suspend fun showHighlight(): Any? {
        val (subject, mask) = withContext(
            Dispatchers.IO,
            BackgroundTask(param1 as HighlightSource, param2 as String, param3 as String, null, 0)
                    as suspend CoroutineScope.() -> Pair<Bitmap?, Bitmap?>
        )
        if (subject != null && mask != null) {
            val view = receiver as SubjectHighlightView
            val reveal = view.revealAnimator
            // Stops both animations before the bitmaps are replaced; reveal is started again below
            // once the new mask is in place.
            reveal.cancel()
            view.pulseAnimator.cancel()
            // The old mask is recycled and cleared before the new one is assigned, so the view
            // never keeps a recycled bitmap as its mask.
            view.maskBitmap?.recycle()
            view.maskBitmap = null
            view.sourceBitmap = subject
            // Black layer with the subject mask punched out of it
            val inverted = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(inverted)
            canvas.drawColor(-16777216)
            val paint = Paint()
            // DST_OUT keeps the destination only where the source is transparent, so opaque mask
            // pixels become holes in the black layer.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            paint.isFilterBitmap = true
            canvas.drawBitmap(mask, 0.0f, 0.0f, paint)
            view.maskBitmap = inverted
            // After the reveal restarts, requestLayout and invalidate make the view measure and
            // draw again with the new bitmaps.
            reveal.start()
            view.requestLayout()
            view.invalidate()
            (owner as TextView).animate().alpha(1.0f).setStartDelay(400L).setDuration(500L).start()
        }
        return Unit
    }

    /**
     * Collects the flow into a collector built from the params and the owner scope. When
     * collection completes normally, the owner scope is cancelled with no cause.
     */
    private suspend fun collectUpdates(): Any? {
        val scope = owner as CoroutineScope
        try {
            (receiver as Flow<*>).collect(
                androidx.room.e1_2(
                    param1 as ListUpdateFragment,
                    param2 as PageState,
                    scope,
                    param3 as ListUpdateTarget,
                    1
                )
            )
            // Rechecks cancellation after the flow completes, so a cancellation that arrived
            // during the last emission is raised here and goes through the catch below.
            coroutineContext.ensureActive()
        } catch (e: CancellationException) {
            // The owner scope is cancelled with the same cause only while this coroutine is still
            // active; the exception is then rethrown so cancellation keeps propagating.
            if (coroutineContext.isActive) {
                scope.cancel(e)
            }
            throw e
        }
        // Reached only when collection ended normally; cancelling the owner scope stops whatever
        // was launched in it.
        scope.cancel(null)
        return Unit
    }

    private fun scanItems(receiver: Any?): Any? {
        for (item in param2 as List<*>) {
            // The element type is never instantiated, so any element ends the scan with an error
            if (item != null) {
                throw ClassCastException()
            }
            throw NullPointerException()
        }
        // Reached only when param2 is an empty list, in which case the scope argument is returned
        // unchanged.
        return receiver
    }

    /**
     * Writes the snapshot list to the Uri on IO. On success it shows a toast and closes the owner
     * fragment. Any other exception shows the failure toast with its message, or an empty string
     * when the message is null. The dialog is dismissed in every outcome, including cancellation.
     */
    private suspend fun exportSnapshot(): Any? {
        val context = receiver as Context
        val dialog = param1 as DialogHandle
        try {
            withContext(
                Dispatchers.IO,
                androidx.lifecycle.a1_2(param2 as ArrayList<*>, context, param3 as Uri, null, 1)
                        as suspend CoroutineScope.() -> Any?
            )
            AppContext.showToast(context.getString(R.string.snapshot_export_success))
            (owner as snapshot.SnapshotExportFragment).close()
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general handler so that it is not reported as a
            // failed export.
            throw e
        } catch (e: Exception) {
            AppContext.showToast(context.getString(R.string.snapshot_export_failed, e.message ?: ""))
        } finally {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        return Unit
    }

    /**
     * Takes the first locale from owner, falling back to the JVM default when the list is empty.
     * It then builds the language list on IO and loads it into the fragment's items.
     */
    private suspend fun loadLanguages(): Any? {
        val fragment = receiver as LanguageFilterFragment
        val items = fragment.items
        val context = fragment.requireContext()
        val locale = (owner as LocaleListCompat).get(0) ?: Locale.getDefault()
        val list = withContext(
            Dispatchers.IO,
            LanguageListTask(locale, param1 as List<*>, context, param3 as List<*>, null)
                    as suspend CoroutineScope.() -> List<Nothing>
        )
        // Clears and refills the same list object rather than replacing it, so the adapter state's
        // data and items are one instance. The keyword is assigned before refresh() runs.
        items.clear()
        items.addAll(list)
        fragment.adapterState().data = items
        fragment.adapterState().keyword = param2 as String
        fragment.listAdapter().refresh()
        fragment.updateEmptyView()
        return Unit
    }

    /**
     * Serialises video preparation per illust id through a mutex from UgoiraLocks, so only one
     * caller at a time runs the check-and-encode step for a given id. Inside the lock, a cached
     * video is returned at once; otherwise the frames are encoded to video.mp4 in files.dir on IO.
     */
    private suspend fun prepareVideo(): VideoResult? {
        val illust = param2 as Illust
        val files = param3 as UgoiraFiles
        val mutex = UgoiraLocks.lockFor(illust.id)
        return mutex.withLock {
            val cached = UgoiraCache.find(files.dir, files.key)
            // Returning from inside withLock still unlocks the mutex as control leaves the block.
            if (cached != null) {
                val video = cached.video
                if (video != null) {
                    return VideoResult(video, true, false)
                }
            }
            val target = File(files.dir, "video.mp4")
            val progress = ProgressCallback(16)
            val file = withContext(
                Dispatchers.IO,
                DownloadTask(files.frameFiles, files.frameDelays, target, progress, null, 0)
                        as suspend CoroutineScope.() -> File?
            )
            // On success the per-id entry is released through UgoiraLocks and the file is
            // returned. A null file is logged under the UgoiraFlow tag with the illust id, and the
            // block yields null.
            if (file != null) {
                UgoiraLocks.release(illust.id)
                return VideoResult(file, true, false)
            }
            AnalyticsHolder.tag("UgoiraFlow")
            AnalyticsHolder.warn(illust.id)
            null
        }
    }

    /**
     * Runs the importer on IO with the application context. An exception becomes an analytics
     * error and a toast and leaves result null. The loading dialog is dismissed in every outcome,
     * with runCatching guarding against dismiss itself throwing.
     */
    private suspend fun importLocalDownloads(): Any? {
        val context = owner as Context
        val dialog = param2 as LoadingDialog
        val result: ImportResult? = try {
            val appContext = context.applicationContext
            withContext(
                Dispatchers.IO,
                BackgroundTask(param1 as LocalImporter, appContext, null, 6)
                        as suspend CoroutineScope.() -> ImportResult?
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AnalyticsHolder.tag("ImportLocalDownloads")
            AnalyticsHolder.error()
            AppContext.showToast(context.getString(R.string.dlmgr_import_failed, e.message ?: ""))
            null
        } finally {
            if (dialog.isShowing) {
                runCatching { dialog.dismiss() }
            }
        }
        // The summary dialog appears only when the import produced a result and the host fragment
        // still has a context.
        if (result != null) {
            val host = param3 as ImportHost
            val fragment = host.fragment
            val hostContext = fragment.context
            if (hostContext != null) {
                // The pending enrichment count decides the buttons. For example, 3 pending gives a
                // "later" item and a "now" item whose EnrichNowAction carries 3; 0 pending gives a
                // single confirm item.
                val size = EnrichQueue.pending().size
                val builder = DialogConfig(hostContext, 0)
                builder.setTitle(R.string.dlmgr_import_done_title)
                builder.message = fragment.getString(R.string.dlmgr_import_done_message, result.inserted, result.works)
                if (size > 0) {
                    builder.addItemFromResource(R.string.dlmgr_import_enrich_later, 1, DialogActions(20))
                    builder.addItemFromResource(R.string.dlmgr_import_enrich_now, 0, EnrichNowAction(size, host))
                } else {
                    builder.addItemFromResource(R.string.sure, 1, DialogActions(14))
                }
                ThemedDialogBuilder.createDialog(builder).show()
            }
        }
        return Unit
    }

    /**
     * Combines the download queue with its states, ties the combined flow to this scope and the
     * fragment, runs upstream work on IO and hands each emission to a collector bound to the view
     * and two buttons. collectLatest cancels an unfinished handler when a newer emission arrives,
     * and the body suspends until the flow ends or the scope is cancelled.
     */
    private suspend fun observeQueue(scope: CoroutineScope): Any? {
        val fragment = owner as QueueFragment
        val manager = fragment.queueDownloadManager
        val combined = QueueFlow(manager.queue, manager.states, QueueCombiner(3, null))
        val scoped = QueueFlow(combined, scope, fragment, 2)
        scoped.flowOn(Dispatchers.IO).collectLatest(
            DownloadTask(fragment, param1 as View, param2 as Button, param3 as Button, null, 2)
                    as suspend (Any?) -> Unit
        )
        return Unit
    }

    /**
     * Memory-cache step of the image request chain. It returns a cached result when reading is
     * enabled and the entry carries both imageInfo and resize extras. Otherwise it may stop at the
     * depth check or pass the request down the chain, storing a successful result back when
     * writing is enabled.
     */
    private suspend fun readMemoryCache(): Any? {
        val chain = param3 as InterceptorChain
        val requestContext = owner as RequestContext
        val cacheKey = requestContext.memoryCacheKey
        val sketch = requestContext.loader
        val memoryCache = sketch.memoryCache.value as qa.j
        val request = param2 as ImageRequest
        var cached: DecodeResult? = null
        if (requestContext.request.memoryCachePolicy.readEnabled) {
            val value = memoryCache.get(cacheKey.value) as MemoryCacheValue?
            if (value != null) {
                qa.j.b(value)
                val extras = value.extras
                // An entry that lacks imageInfo or resize, or holds them as other types, counts as
                // a miss rather than an error. A missing transformeds or extras list is allowed
                // and passes through as null.
                val imageInfo = extras?.get("imageInfo") as? ImageInfo
                if (imageInfo != null) {
                    val resize = extras?.get("resize") as? Resize
                    if (resize != null) {
                        @Suppress("UNCHECKED_CAST")
                        cached = DecodeResult(
                            value.image,
                            imageInfo,
                            DataFrom.MEMORY_CACHE,
                            resize,
                            extras?.get("transformeds") as? List<String>,
                            extras?.get("extras") as? Map<String, String>
                        )
                    }
                }
            }
        }
        if (cached != null) {
            return Result.success(cached)
        }
        // When the flag read from param1 is set and NETWORK ranks at or above MEMORY, the request
        // ends here. It returns a failed Result whose DepthException names the depth and the
        // request key, instead of going down the chain.
        if ((param1 as pa.b_2).k) {
            val depth = Depth.NETWORK
            if (depth >= Depth.MEMORY) {
                return Result.failure<DecodeResult>(
                    DepthException("Request depth limited to " + depth + ". " + request.key, null)
                )
            }
        }
        qa.l_2.d(chain)
        // On a miss the chain's Result is returned as is, success or failure; the only side effect
        // is the optional cache write below.
        val result = chain.proceed(request)
        val data = result.getOrNull()
        if (data != null) {
            val currentRequest = requestContext.request
            if (currentRequest.memoryCachePolicy.writeEnabled) {
                val image = data.image
                if (image.a()) {
                    // Stores the same four extras that the read path looks up by name, so a later
                    // hit can rebuild the DecodeResult. These keys must match the ones read above.
                    val map = mapOf(
                        "imageInfo" to data.imageInfo,
                        "resize" to data.resize,
                        "transformeds" to data.transformeds,
                        "extras" to data.extras
                    )
                    val value = MemoryCacheValue(image, map)
                    val state = memoryCache.a(cacheKey.value, value)
                    // A nonzero save state is logged at Warn, but only if the observer allows that
                    // level; the fetched result is still returned.
                    if (state != 0) {
                        val logger = sketch.observer
                        val msg = "MemoryCacheRequestInterceptor. Memory cache save failed. state is " +
                                state + ". " + image + ". " + currentRequest.key
                        val level = LogLevel.Warn
                        if (logger.isLoggable(level)) {
                            logger.pipeline.log(level, msg, null)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Holds the repository lock while the main-thread task for the key runs, so callers sharing
     * this repository go one at a time; the task's String is returned.
     */
    private suspend fun runOnMain(): Any? {
        val repository = param1 as SyncRepository
        val key = param3 as String
        return repository.lock.withLock {
            withContext(
                Dispatchers.Main,
                MainThreadTask(repository, key, null, 12) as suspend CoroutineScope.() -> String
            )
        }
    }

    /**
     * Renames files on IO while RenameProgress updates the owner TextView, then dismisses the
     * dialog and hands the result to the controller. Failures other than cancellation are reported
     * to analytics and shown as a toast.
     */
    private suspend fun renameFiles(scope: CoroutineScope): Any? {
        val context = param1 as Context
        val controller = param3 as RenameController
        val dialog = param2 as DialogHandle
        try {
            val appContext = context.applicationContext
            val progress = RenameProgress(context, owner as TextView, 1)
            val result = withContext(
                Dispatchers.IO,
                BackgroundTask(appContext, progress, null, 9) as suspend CoroutineScope.() -> RenameResult
            )
            if (dialog.isShowing) {
                runCatching { dialog.dismiss() }
            }
            controller.showResult(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AnalyticsHolder.tag("RenameDownloadedFiles")
            AnalyticsHolder.error()
            AppContext.showToast(context.getString(R.string.rename_dl_failed, e.message ?: ""))
        } finally {
            if (dialog.isShowing) {
                runCatching { dialog.dismiss() }
            }
            // Clears controller.job only if it still points at this coroutine's Job, so a newer
            // rename started meanwhile keeps its reference.
            if (controller.job == scope.coroutineContext[Job]) {
                controller.job = null
            }
        }
        return Unit
    }

    /**
     * Prepares a shareable Uri on IO and opens a send chooser. A thrown failure is reported to
     * analytics and ends the body without sharing, as does a null Uri.
     */
    private suspend fun shareImage(
        context: Context,
        illust: Illust,
        activity: Fragment,
        source: String
    ): Any? {
        val result = runCatching {
            withContext(
                Dispatchers.IO,
                BackgroundTask(context, source, illust, null, 16) as suspend CoroutineScope.() -> Uri?
            )
        }
        if (result.exceptionOrNull() != null) {
            AnalyticsHolder.error()
        }
        val uri = result.getOrNull() ?: return Unit
        val mime = context.contentResolver.getType(uri) ?: "image/*"
        val intent = Intent(Intent.ACTION_SEND).apply {
            // The read grant lets the app picked in the chooser open the content Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, mime)
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
        return Unit
    }

    /**
     * Failures are split by translator.cancelled: a cancelled run logs info only, while any other
     * failure logs an error and shows the failed toast. The finally block clears status, the
     * current request and the current illust whatever the outcome.
     */
    private suspend fun runTranslation(): Any? {
        val translator = receiver as MangaTranslator
        try {
            translator.translate(
                owner as Illust,
                param1 as ArrayList<*>,
                param2 as TranslateOptions,
                param3 as TranslateListener
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (translator.cancelled) {
                AnalyticsHolder.info()
            } else {
                AnalyticsHolder.error()
                SettingsSaver.showToast(R.string.string_ai_manga_translate_failed)
            }
        } finally {
            translator.status.post(null)
            translator.currentRequest = null
            translator.currentIllust = null
        }
        return Unit
    }

    /**
     * Collects the view model state into a collector bound to the shared ObjectRef, pages,
     * fragment, layout and view. It is declared Nothing because this collect never returns
     * normally and ends only by exception, such as cancellation.
     */
    private suspend fun collectViewerState(): Nothing {
        val fragment = receiver as ViewerFragment
        val state = fragment.viewModel().state
        state.collect(
            ViewerStateCollector(
                owner as Ref.ObjectRef<*>,
                param1 as ViewerPages,
                fragment,
                param2 as ViewerLayout,
                param3 as View
            )
        )
    }
}
