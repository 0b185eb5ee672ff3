/*
 * Runs one small action chosen by an integer kind against a target object that the matching branch
 * casts to the type it expects. A kind paired with the wrong target type throws ClassCastException
 * before any work is done. Some kinds keep going over several frames: the fling and animation
 * kinds post a frame callback again until they finish. The constraint-tracking kind creates a
 * kind-10 instance of this class, which cancels the constraint listener job. Any kind outside 0 to
 * 28, negative values included, falls through to the PlazaViewModel branch.
 */
package app.task2

import android.content.Context
import android.graphics.Typeface
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.OverScroller
import work.ConstraintTrackingWorker
import background.Worker
import bindings.ViewBindings
import ceui.lisa.activities.OutReversActivity
import ceui.lisa.utils.LookupTables
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.actions.runOutboxDrain
import ceui.pixiv.actions.runUpscaleFlowReplay
import ceui.pixiv.actions.ActionQueueStarter
import ceui.pixiv.actions.FlagProvider
import ceui.pixiv.actions.NoOpHandler
import ceui.pixiv.actions.Outbox
import ceui.pixiv.actions.flushPixivActionQueue
import ceui.pixiv.actions.startPixivActionQueue
import ceui.pixiv.actions.QueuedActionHandler
import ceui.pixiv.actions.SuspendCheckLambda
import ceui.pixiv.actions.TelemetrySearchLambda
import ceui.pixiv.actions.TelemetryService
import ceui.pixiv.db.mirror.BookmarkMirror
import ceui.pixiv.events.EventSource
import cell.CellUpdater
import cell.LineHandler
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import androidx.work.impl.constraints.listen
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import androidx.work.impl.constraints.WorkConstraintsTracker as TaggedDelegate
import androidx.work.impl.utils.SynchronousExecutor
import app.solbetor.WithheldWordFilter
import fling.ScrollState
import gallery.DragHandle
import gallery.Scroller
import geometry.Offsets
import gesture.AnimationState
import gesture.GestureListener
import okhttp3.internal.closeQuietly
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import analytics.AnalyticsHolder
import ceui.lisa.database.IllustDownloadingEntity as DownloadRecord
import media.EventQueue
import app.media.ItemBatch
import media.ProgressTracker
import app.media.SyncManager
import androidx.emoji2.text.MetadataRepo
import request.RequestManager as UpscaleTask
import org.chromium.net.impl.CronetUrlRequest
import plaza.PlazaViewModel
import app.queue.ActionQueueFactory
import app.queue.QueuePolicy
import recycler.ViewRecycler
import app.mapper.ResultMapper
import search.FragmentTask
import search.ViewFragment
import storage.DatabaseProvider
import tasks.PairedTask
import app.translate.StringBuilderHelper
import app.internal.helpers.MultiTypeHolder
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import unit.PackedOffset
import java.io.Closeable as Closer
import app.sketch.view.AbilityImageView
import androidx.work.ListenableWorker.Result.Failure
import androidx.work.Logger
import androidx.work.ListenableWorker.Result.Retry
import kotlinx.coroutines.launch
import androidx.work.impl.WorkManagerImpl

/** WorkManager's log tag of the constraint-tracking worker (kind 9). */
private val CONSTRAINT_TRACKING_TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/** Runs one of several small tasks on [target]; [kind] selects which one. */
class TaskRunnable(val kind: Int, val target: Any) : Runnable {

    // The SyncManager argument is never stored; only the record is kept, and kind 27 persists it.
    constructor(syncManager: SyncManager, record: DownloadRecord) : this(27, record)

    // Each branch casts target with `as`, so the kind and the target type must be chosen together
    // by whoever builds the instance.
    override fun run() {
        when (kind) {
            0 -> {
                // Loads font info, builds a Typeface and an emoji MetadataRepo from it, and
                // reports the result to the callback; release() is called on both the success and
                // the failure path.
                val v = target as ApiResult
                synchronized(v.lock) {
                    // The callback is checked under the lock, and this return leaves run()
                    // entirely, so no font work starts when no callback is set.
                    if (v.callback == null) return
                }

                try {
                    val fontInfo = v.loadFontInfo()
                    val status = fontInfo.resultCode
                    if (status == 2) {
                        synchronized(v.lock) {
                        }
                    }

                    // Any non-zero result code, including 2, becomes an exception that the catch
                    // below turns into an onFailed call.
                    if (status != 0) throw RuntimeException("fetchFonts result is not OK. ($status)")

                    // The buildTypeface trace section wraps both inner sections and is closed in
                    // its own finally block, so the sections stay balanced even when an inner step
                    // throws.
                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = v.context
                        val fonts = arrayOf(fontInfo)
                        val typeface: Typeface? = try {
                            androidx.tracing.Trace.beginSection("TypefaceCompat.createFromFontInfo")
                            // The font array holds one entry, and style 0 requests the normal
                            // style.
                            TypefaceCompat.createFromFontInfo(context, null, fonts, 0)
                        } finally {
                            androidx.tracing.Trace.endSection()
                        }

                        // The font file at the info's URI is memory-mapped. A null buffer or a
                        // null typeface stops loading with an exception that leads to onFailed.
                        val buffer = TypefaceCompatUtil.mmap(v.context, null, fontInfo.uri)
                        if (buffer == null || typeface == null) throw RuntimeException("Unable to open file.")

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is read again under the lock because it may have been cleared
                    // while the font was loading; onLoaded runs only if it is still set.
                    synchronized(v.lock) {
                        val handler = v.callback
                        if (handler != null) {
                            handler.onLoaded(repo)
                        }
                    }
                    v.release()
                } catch (th: Throwable) {
                    synchronized(v.lock) {
                        val handler = v.callback
                        if (handler != null) {
                            handler.onFailed(th)
                        }
                    }
                    v.release()
                }
            }
            1 -> {
                // Hides the frame and sets alpha back to 1, so it is fully opaque the next time it
                // is made visible.
                val v = target as FrameLayout
                run {
                    // View.GONE
                    v.visibility = 8
                    v.alpha = 1.0f
                }
            }
            2 -> {
                val v = target as MaterialButton
                // The private method is found by name through reflection. setAccessible is needed
                // to call it, and getDeclaredMethod throws NoSuchMethodException if no method with
                // that name exists.
                MaterialButton::class.java.getDeclaredMethod("lambda\$setOpticalCenterEnabled\$1").apply { isAccessible = true }.invoke(v)
            }
            3 -> {
                val v = target as CronetUrlRequest
                v.f.g.decrementAndGet()
            }
            4 -> {
                // Runs one fling frame. While the scroller still moves, it reports the current
                // position and posts the frame callback again; when the scroller stops, the flag
                // is cleared and the finish listener is called.
                val v = target as ScrollState
                val scroller = v.scroller as OverScroller
                // If flinging is already false, nothing is reported or posted, which ends the
                // frame chain.
                if (v.isFlinging) {
                    if (scroller.computeScrollOffset()) {
                        // The integer scroll coordinates are converted to floats and packed into
                        // one value for the offset listener.
                        val offset = Offsets.pack(scroller.currX.toFloat(), scroller.currY.toFloat())
                        (v.offsetListener as Scroller).onOffset(PackedOffset(offset))
                        (v.view as AbilityImageView).postOnAnimation(v.frameCallback as TaskRunnable)
                    } else {
                        v.isFlinging = false
                        val gestureListener = v.finishListener as GestureListener
                        gestureListener.onFinished()
                    }
                }
            }
            5 -> {
                // Runs one animation frame. Example: duration 300 and elapsed 150 give a ratio of
                // 0.5, which goes through the interpolator. Elapsed 450 gives 1.5, which is
                // clamped to 1 and ends the animation.
                val v = target as AnimationState
                if (v.isRunning) {
                    val duration = v.duration
                    // A duration of zero or less gives fraction 1 at once, so the value is sent
                    // once and the animation finishes on the first frame.
                    val fraction = if (duration <= 0) 1f else {
                        val elapsed = System.currentTimeMillis() - v.startTime

                        // The wall clock can move backwards, which makes elapsed negative; it is
                        // treated as 0 so the ratio never starts below zero.
                        val elapsedSinceStart = if (elapsed < 0L) 0L else elapsed

                        val inputRatio: Float = elapsedSinceStart.toFloat() / duration
                        val clampedRatio: Float = inputRatio.coerceIn(0f, 1f)
                        v.interpolator.getInterpolation(clampedRatio)
                    }

                    val from = v.from
                    val interpolatedValue: Float = StringBuilderHelper.interpolate(v.to, from, fraction, from)
                    v.valueListener.update(interpolatedValue)

                    // Frames repeat until the fraction reaches 1. The final frame still sends its
                    // value before the finish listener is called.
                    if (fraction < 1.0f) {
                        v.view.postOnAnimation(v.frameCallback)
                    } else {
                        v.isRunning = false
                        v.finishListener.onFinished()
                    }
                }
            }
            6 -> {
                val v = target as CarouselLayoutManager
                // Calls a private method by name through reflection, with the same
                // NoSuchMethodException risk as kind 2.
                CarouselLayoutManager::class.java.getDeclaredMethod("refreshKeylineState").apply { isAccessible = true }.invoke(v)
            }
            7 -> {
                val v = target as ViewFragment

                // When the view is null nothing is posted, so the kind-4 FragmentTask only runs
                // while a view exists.
                val view = v.view
                if (view != null) {
                    ViewFragment.postOnView(view, FragmentTask(4, v))
                }
            }
            8 -> {
                val v = target as CellUpdater
                v.update()
            }
            9 -> {
                val v = target as ConstraintTrackingWorker
                if (v.B.isCancelled) return

                // The delegate class name is read from the input data under the
                // ConstraintTrackingWorker argument key; a value that is not a String counts as
                // missing.
                val argument = v.v.inputData.keyValueMap["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"]
                val className = if (argument is String) argument else null
                val logger = Logger.get()

                // A null or empty name is logged as an error and ends with Failure; no delegate is
                // created.
                if (className == null || className.length == 0) {
                    logger.error(CONSTRAINT_TRACKING_TAG, "No worker to delegate to.")
                    v.B.set(Failure())
                } else {
                    // The factory returns null when it cannot create the worker. The result is
                    // stored in v.C before the null check, so v.C can hold null.
                    val delegate = v.y.workerFactory.createWorkerWithDefaultFallback(v.k, className, v.y)
                    v.C = delegate

                    if (delegate == null) {
                        logger.debug(CONSTRAINT_TRACKING_TAG, "No worker to delegate to.")
                        v.B.set(Failure())
                    } else {
                        val workManager = WorkManagerImpl.getInstance(v.k)
                        val workSpecDao = workManager.workDatabase.workSpecDao()
                        val id = v.v.id.toString()
                        // The work spec is looked up by this worker's id string; if it is missing,
                        // the result is Failure and nothing is logged.
                        val workSpec = workSpecDao.getWorkSpec(id)
                        if (workSpec == null) {
                            v.B.set(Failure())
                        } else {
                            val tracker = TaggedDelegate(workManager.trackers)
                            val dispatcher = workManager.workTaskExecutor.taskCoroutineDispatcher as CoroutineDispatcher

                            // listen starts a job on the task dispatcher that reports constraint
                            // changes to v, so the listener is in place before the constraints are
                            // checked below.
                            val job = tracker.listen(workSpec, dispatcher, v)
                            // The kind-10 instance cancels the listener job. SynchronousExecutor
                            // runs it on the thread that completes the result.
                            v.B.addListener(TaskRunnable(10, job), SynchronousExecutor())

                            // Constraints are checked only once here. If they are met, the
                            // delegate's startWork is called and a kind-8 PairedTask is added to
                            // its future on the background executor.
                            if (tracker.areAllConstraintsMet(workSpec)) {
                                logger.debug(CONSTRAINT_TRACKING_TAG, "Constraints met for delegate " + className)
                                try {
                                    // The `!!` cannot fail at this point, because v.C was just set
                                    // to a delegate that passed the null check.
                                    val startFuture = v.C!!.startWork()
                                    startFuture.addListener(PairedTask(v, 8, startFuture), v.v.backgroundExecutor)
                                } catch (th: Throwable) {
                                    val tag = CONSTRAINT_TRACKING_TAG
                                    val message = "Delegated worker " + className + " threw exception in startWork."
                                    logger.debug(tag, message, th)
                                    // When startWork throws, the flag v.A is read under the v.z
                                    // lock: true gives Retry, false gives Failure.
                                    synchronized(v.z) {
                                        if (v.A) {
                                            logger.debug(tag, "Constraints were unmet, Retrying.")
                                            v.B.set(Retry())
                                        } else {
                                            v.B.set(Failure())
                                        }
                                    }
                                }
                            } else {
                                // When constraints are not met at start, Retry is set at once
                                // without waiting for them, although the listener job stays
                                // registered.
                                logger.debug(CONSTRAINT_TRACKING_TAG, "Constraints not met for delegate " + className + ". Requesting retry.")
                                v.B.set(Retry())
                            }
                        }
                    }
                }
            }
            10 -> {
                val v = target as Job
                // A null cause makes the coroutine library cancel the job with its default
                // CancellationException.
                v.cancel(null)
            }
            11 -> {
                val v = target as ByteArrayInputStream
                // closeQuietly swallows any exception from close. Kind 12 calls close directly, so
                // its IOException reaches the caller.
                v.closeQuietly()
            }
            12 -> {
                val v = target as Closer
                v.close()
            }
            13 -> {
                val v = target as UpscaleTask
                // Only the reference is cleared; whatever job it pointed to is not cancelled here.
                v.currentJob = null
            }
            14 -> {
                val v = target as ViewRecycler
                val view = v.view
                val parent = view.parent

                // The view is removed only when its parent is a ViewGroup; a view with no parent
                // is left as it is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            15 -> {
                val v = target as OutReversActivity
                v.finish()
            }
            16 -> {
                val v = target as String

                // The string is passed to LookupTables.add at position 0 only if the filter finds
                // no blocked word in it.
                if (!WithheldWordFilter.containsBlockedWord(v)) {
                    LookupTables.add(0, v)
                }
            }
            17 -> {
                val v = target as EventSource
                v.dispatch()
            }
            18 -> {
                val v = target as ActionQueueStarter
                // compareAndSet lets only the first run on a given starter do the setup; every
                // later run does nothing.
                if (v.started.compareAndSet(false, true)) {
                    val database = DatabaseProvider.instance.get(v.context)
                    val flags = FlagProvider(database, 2)
                    val ctx = v.context

                    // The three bookmark and follow handlers share one FlagProvider, and their
                    // integer argument tells them apart; "user_online" gets a handler that does
                    // nothing.
                    val handlers = mapOf(
                        "illust_bookmark" to QueuedActionHandler(flags, 0),
                        "novel_bookmark" to QueuedActionHandler(flags, 1),
                        "user_follow" to QueuedActionHandler(flags, 2),
                        "user_online" to NoOpHandler(),
                    )
                    val queue = ActionQueueFactory.create(
                        ctx,
                        handlers,
                        QueuePolicy(2000L),
                        SuspendCheckLambda(database, null, 1),
                        TelemetrySearchLambda(1, 1, null),
                        ResultMapper(28),
                    )
                    // The queue is stored on the starter before any scope work is started with it.
                    v.queue = queue

                    vi.a0_2.y(v.scope, null, androidx.lifecycle.b_2(queue, v, null, 12), 1)

                    queue.start()

                    vi.a0_2.y(v.scope, null, androidx.lifecycle.b_2(database, queue, null, 13), 3)
                    // These two coroutines are launched separately on the starter's scope, and
                    // neither waits for the other.
                    v.scope.launch { startPixivActionQueue(queue) }
                    v.scope.launch { flushPixivActionQueue(queue) }

                    AnalyticsHolder.instance.tag("PixivActionQueue")

                    MultiTypeHolder.logNotice(2000L)
                }
            }
            19 -> {
                val v = target as TelemetryService
                v.start()
            }
            20 -> {
                val v = target as Outbox
                // The same once-only guard as kind 18. The database is assigned before the two
                // coroutines are launched, so both find it already set.
                if (v.started.compareAndSet(false, true)) {
                    val ctx = v.appContext.value as Context
                    v.database = DatabaseProvider.instance.get(ctx)

                    v.scope.launch { runOutboxDrain(v) }
                    v.scope.launch { runUpscaleFlowReplay(v) }
                }
            }
            21 -> {
                val v = target as BookmarkMirror
                v.maintain()
            }
            22 -> {
                val v = target as ItemBatch
                run {
                    // Clears the cancelled flag so the batch no longer reads as cancelled.
                    v.cancelled.set(false)
                }
            }
            23 -> {
                val v = target as Process
                try {
                    val inputStream = v.inputStream
                    val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                    // Reads the process output as UTF-8 lines through an 8192-character buffer and
                    // hands each line to LineHandler(22); forEachLine closes the reader when it
                    // finishes or throws.
                    BufferedReader(reader, 8192).forEachLine(LineHandler(22))
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
            }
            24 -> {
                val v = target as Worker
                v.task.execute()
            }
            25 -> {
                val v = target as EventQueue
                // Does nothing once stopped. Otherwise it records the running thread under the
                // lock, subscribes the source, and then delivers unless it was stopped in the
                // meantime.
                if (!v.stopped.get()) {
                    synchronized(v.lock) {
                        v.thread = Thread.currentThread()
                    }
                    val emitter = androidx.room.w_2(v)

                    try {
                        try {
                            // An exception thrown while subscribing is passed to the emitter
                            // instead of leaving this method, so the state updates below still
                            // run.
                            v.source.subscribe(emitter)
                        } catch (x: Throwable) {
                            emitter.i(x)
                        }
                        synchronized(v.lock) {
                            v.state = 1
                            // Thread.interrupted() clears the current thread's interrupt flag, so
                            // an interrupt raised during subscription does not stay on the thread.
                            Thread.interrupted()
                        }

                        if (!v.stopped.get())
                            v.deliver(emitter)
                    } finally {
                        // The finally block always sets state 2, clears the recorded thread and
                        // the interrupt flag, and calls finish, even when delivery throws.
                        synchronized(v.lock) {
                            v.state = 2
                            v.thread = null
                            Thread.interrupted()
                        }

                        v.finish()
                    }
                }
            }
            26 -> {
                val v = target as ProgressTracker
                try {
                    // The update runs under the tracker's lock, and any Throwable it raises is
                    // discarded.
                    synchronized(v.lock) { v.update() }
                } catch (t: Throwable) {
                    // failures are ignored
                }
            }
            27 -> {
                val v = target as DownloadRecord
                try {
                    // A failed persist is logged with its message and not rethrown, so the caller
                    // never sees the exception.
                    SyncManager.persistDownloading(v)
                } catch (t: Throwable) {
                    SettingsSaver.log("safeAdd persistDownloading failed: ${t.message}")
                }
            }
            28 -> {
                val v = target as DragHandle
                // Marks the handle inactive before hiding its view.
                v.active = false
                // View.GONE
                (v.view as View).visibility = 8
            }
            else -> {
                // Reached for every kind not matched above; it binds the view model's controller
                // to its owner.
                val v = target as PlazaViewModel
                v.controller().bind(v.owner())
            }
        }
    }
}
