package androidx.lifecycle

import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.CoroutineWorker
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.HistoryDaoImpl
import ceui.lisa.database.HistoryEntity
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.db.HistoryReportQueue
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.account.CodeInputFragment
import ceui.pixiv.ui.debug.DebugOutputFragment
import ceui.pixiv.ui.debug.PopularTagExportFragment
import ceui.pixiv.ui.debug.SafPerfTestFragment
import ceui.pixiv.widget.SpoilerParticleView
import com.github.drarilio.zoomimage.SketchZoomImageView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.util.Collections
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import listview.LoadingFooterHolder
import listview.ScrollToPositionTask
import logs.LogViewerFragment
import n.l3_2
import novel.Novel
import org.chromium.base.TraceEvent
import org.chromium.base.task.TaskRunnerImpl
import app.ranking.RankingFragment
import ranking.TagItem
import app.reader.page.PageRecyclerView

/**
 * The k value picks the action and v holds its target, cast in each branch. A k paired with the
 * wrong v type fails with ClassCastException.
 */
class u0_2(@JvmField val k: Int, @JvmField val v: Any?) : Runnable
{
    // Runs the next queued task of the task runner inside a trace event
    private fun a()
    {
        val runner = v as TaskRunnerImpl
        TraceEvent.a(runner.v).use {
            val runnable: Runnable
            // The task is taken under runner.z but run after the lock is released, so a long task
            // never holds the lock. A null B returns inside use, which still closes the trace
            // event.
            synchronized(runner.z)
            {
                val deque = runner.B ?: return
                // This expects a queued task for every posted run; an empty deque makes the
                // non-null cast fail.
                runnable = deque.poll() as Runnable
            }
            runnable.run()
        }
    }

    override fun run()
    {
        when (k)
        {
            0 ->
            {
                val sink = v as x0_2
                val registry = sink.z
                // ON_PAUSE is dispatched before ON_STOP, and ON_STOP only once w is set, so stop
                // never comes before pause.
                if (sink.v == 0)
                {
                    sink.w = true
                    registry.f(w_2.ON_PAUSE)
                }
                if (sink.k == 0 && sink.w)
                {
                    registry.f(w_2.ON_STOP)
                    sink.x = true
                }
            }

            1 ->
            {
                val tracker = v as androidx.room.n0_2
                // The compareAndSet flips p even when there are no observers, so later runs launch
                // nothing until p is reset.
                val hasObservers = tracker.c > 0
                if (tracker.p.compareAndSet(false, true) && hasObservers)
                {
                    vi.a0_2.y(tracker.l.k(), tracker.s, androidx.room.t0_2(tracker, null, 0), 2)
                }
            }

            2 ->
            {
                val job = v as c.j
                val task = job.v
                if (task != null)
                {
                    task.run()
                    // v is cleared only after a normal return; if run throws, the task stays set.
                    job.v = null
                }
            }

            3 -> c.o_2.b(v as c.o_2)
            4 ->
            {
                val layoutManager = v as StaggeredGridLayoutManager
                layoutManager.V.j()
                layoutManager.A0()
            }

            5 ->
            {
                val dialog = v as o8.o_2
                try
                {
                    // dismiss can throw once the window is gone; the exception is printed and
                    // dropped.
                    dialog.dismiss()
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }

            6 ->
            {
                val novelDetail = v as Novel
                val novelHistoryEntity = HistoryEntity()
                // The history row keeps the id as Int, while the report queue below gets the
                // unconverted id.
                novelHistoryEntity.setWorkId(novelDetail.id.toInt())
                novelHistoryEntity.setType(1)
                novelHistoryEntity.setJson(Shaft.sGson.toJson(novelDetail))
                novelHistoryEntity.setTime(System.currentTimeMillis())
                SettingsSaver.log("\u63d2\u5165\u4e86 " + novelHistoryEntity.getWorkId() + " time " + novelHistoryEntity.getTime())
                (AppDatabase.getAppDatabase(Shaft.sContext).historyDao() as HistoryDaoImpl).insertHistory(novelHistoryEntity)
                // A failed report is only logged, so the local history insert above still stands.
                try { HistoryReportQueue.enqueue("novel", novelDetail.id, Shaft.sGson.toJsonTree(novelDetail)) }
                catch (e: Throwable) { SettingsSaver.log("history report enqueue failed: $e") }
            }

            7 ->
            {
                val priorityRunnable = v as Runnable
                // The priority is set on the current thread and not restored, so it persists after
                // the task returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                priorityRunnable.run()
            }

            8 ->
            {
                val loginFragment = v as CodeInputFragment
                val codeInput = loginFragment.codeInput
                val context: Context? = loginFragment.G()
                // A null context means the fragment is detached, so no keyboard is requested.
                if (context != null)
                {
                    val inputMethodManager = context.getSystemService("input_method") as? InputMethodManager
                    // Focus comes first because showSoftInput acts on the focused view.
                    codeInput.requestFocus()
                    inputMethodManager?.showSoftInput(codeInput, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            9 ->
            {
                val outputScroll = (v as DebugOutputFragment).outputScroll
                // These deltas scroll back to the origin: with scrollX 40 and scrollY 120, the
                // call gets (-40, -120).
                outputScroll.u(0 - outputScroll.scrollX, 0 - outputScroll.scrollY, false)
            }

            10 ->
            {
                val fragment = v as PopularTagExportFragment
                fragment.logScroll.k(View.FOCUS_DOWN)
            }

            11 ->
            {
                val outputScroll = (v as SafPerfTestFragment).outputScroll
                outputScroll.k(View.FOCUS_DOWN)
            }

            12 ->
            {
                val sketchZoomImageView = v as SketchZoomImageView
                // While detached, only O is set and the work below is skipped.
                if (!sketchZoomImageView.isAttachedToWindow)
                {
                    sketchZoomImageView.O = true
                }
                else
                {
                    val sketchRequestManager = sketchZoomImageView.getTag(R.id.sketch_request_manager) as wa.n_2?
                    val currentRequest = if (sketchRequestManager != null) synchronized(sketchRequestManager.k) { sketchRequestManager.x?.k } else null
                    val subsamplingEngine = sketchZoomImageView.get_subsamplingEngine()
                    if (subsamplingEngine != null)
                    {
                        // A tile cache is created only when the engine has none and a current
                        // request exists.
                        if (subsamplingEngine.j.value == null && currentRequest != null)
                        {
                            val newTileImageCache = d9.d_2(12, currentRequest)
                            subsamplingEngine.d.j(null, newTileImageCache)
                            val tileManager = subsamplingEngine.c
                            zj.d_2.E()
                            val imageTileCacheHolder = tileManager.h
                            // If the same instance is already held, both the log and the
                            // assignment are skipped.
                            if ((imageTileCacheHolder.v as d9.d_2?) != newTileImageCache)
                            {
                                val logger = tileManager.a
                                // The message is built only when Debug passes the logger's level.
                                if (hb.e_2.Debug.compareTo(logger.c) >= 0) logger.b.a(hb.e_2.Debug, logger.a, "SubsamplingEngine. tileImageCache=" + newTileImageCache + ". '" + (tileManager.c()) + "'")

                                imageTileCacheHolder.v = newTileImageCache
                            }
                        }
                        val sketchRequestManager2 = sketchZoomImageView.getTag(R.id.sketch_request_manager) as wa.n_2?
                        val currentResult = if (sketchRequestManager2 != null)
                        {
                            synchronized(sketchRequestManager2.k)
                            {
                                val deferred = sketchRequestManager2.v?.v as kotlinx.coroutines.Deferred<*>?
                                if (deferred != null)
                                {
                                    // Any exception from the deferred result is treated as no
                                    // result.
                                    val result: Any? = try { deferred.getCompleted() } catch (e: Throwable) { null }
                                    result as va.r_2?
                                }
                                else null
                            }
                        }
                        else null
                        val currentForegroundDrawable = sketchZoomImageView.drawable
                        // The coroutine starts only with a request, a q_2 result and a drawable;
                        // any other case calls f(null).
                        if (currentRequest != null && currentResult is va.q_2 && currentForegroundDrawable != null) vi.a0_2.y(sketchZoomImageView.coroutineScope!!, null, db.b_2(sketchZoomImageView, currentRequest, currentResult, currentForegroundDrawable, null), 3)
                        else sketchZoomImageView.f(null)
                    }
                }
            }

            13 -> db.c_2.a(v as kb.a_2)
            14 ->
            {
                val holder = v as q3.i
                val future = holder.x as fc.c_2
                val listener = a4.e_2(17, holder)
                (future as ec.g_2).k(listener)
            }

            15 ->
            {
                val worker = v as CoroutineWorker
                val workerError = worker.z.k
                // Only an s3.a_2 error completes y, with null.
                if (workerError is s3.a_2) worker.y.c(null)
            }

            16 ->
            {
                val fragment = v as LogViewerFragment
                if (fragment.autoScroll)
                {
                    val logView = fragment.logScroll
                    logView.fullScroll(View.FOCUS_DOWN)
                }
            }

            17 ->
            {
                val fragment = v as RankingFragment
                if (fragment.R() != null)
                {
                    // Both the query and the tag names use the default locale, so the match is
                    // case-insensitive in one consistent way.
                    val keyword = fragment.query.lowercase(Locale.getDefault())

                    if (keyword.isEmpty())
                    {
                        // Restore normal loading behavior
                        val binding = fragment.binding
                        // Refresh is re-enabled from the saved flag, because it is switched off
                        // while a filter is shown.
                        if (binding != null) (binding.refreshLayout as SwipeRefreshLayout).isEnabled = fragment.refreshEnabled
                        val newItems = fragment.items
                        val uiState = fragment.viewModel().state
                        while (true)
                        {
                            val current = uiState.value
                            // This is a compare-and-set retry loop. The version goes up only when
                            // the list instance changes, so the same list leaves the state
                            // untouched.
                            val next = if (newItems === current.items) current else current.copy(items = newItems, version = current.version + 1)
                            if (uiState.h(current, next)) break
                        }
                    }
                    else
                    {
                        // Search within locally cached ranking items
                        val binding = fragment.binding
                        // Pull-to-refresh stays off while filtered results are shown.
                        if (binding != null) (binding.refreshLayout as SwipeRefreshLayout).isEnabled = false

                        val allItems = fragment.items
                        // Only TagItem entries with an id other than -1 are kept. A null name
                        // counts as empty, and since the keyword is non-empty here it never
                        // matches.
                        val filtered = allItems.filterTo(ArrayList()) { item ->
                            item is TagItem && item.tag.id != -1 &&
                                    ((item.tag.name?.lowercase(Locale.getDefault()) ?: "").contains(keyword) ||
                                     (item.tag.translatedName?.lowercase(Locale.getDefault()) ?: "").contains(keyword))
                        }
                        val uiState = fragment.viewModel().state
                        while (true)
                        {
                            val current = uiState.value
                            val next = if (filtered === current.items) current else current.copy(items = filtered, version = current.version + 1)
                            if (uiState.h(current, next)) break
                        }
                    }
                }
            }

            18 -> (v as PageRecyclerView).updateScrollProgress()
            19 ->
            {
                val tracker = v as ie.e_2
                // c is cleared first so that a's work can set it again.
                tracker.c = false
                val behavior = tracker.e as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper is still settling, a(b) runs again; otherwise x(b) runs
                // only when h is 2.
                if (dragHelper != null && dragHelper.g()) tracker.a(tracker.b)
                else if (behavior.h == 2) behavior.x(tracker.b)
            }

            20 ->
            {
                val dispatcher = v as androidx.room.w_2
                // c is cleared before the snapshot, so changes that arrive afterwards schedule a
                // new run.
                dispatcher.c.set(null)
                val snapshot = synchronized(dispatcher)
                {
                    val markedReference = dispatcher.b
                    if (markedReference.isMarked)
                    {
                        val store = markedReference.reference as kf.d_2
                        // The copy is made under the store's lock and is unmodifiable. Clearing
                        // the mark makes repeat runs with no new changes skip the callback.
                        val copy = synchronized(store) { Collections.unmodifiableMap(HashMap(store.a)) }
                        markedReference.set(markedReference.reference as kf.d_2, false)
                        copy
                    }
                    else null
                }
                if (snapshot != null)
                {
                    // The callback runs outside the dispatcher lock.
                    val callback = dispatcher.d as l3_2
                    (callback.k as kf.g_2).g(callback.w as String, snapshot, dispatcher.a)
                }
            }

            21 -> a()

            22 ->
            {
                val task = v as ScrollToPositionTask
                val linearLayoutManager = task.recyclerView?.layoutManager as? LinearLayoutManager
                // A negative position or a layout manager that is not linear leaves the scroll
                // untouched.
                if (linearLayoutManager != null && task.position >= 0) linearLayoutManager.scrollToPositionWithOffset(task.position, 0)
            }

            23 -> (v as LoadingFooterHolder).binding.loadingView.visibility = View.GONE
            24 ->
            {
                val lastscheduler = (v as m1.c_2).c.v as m1.c_2
                val currentTime = SystemClock.uptimeMillis()
                val list = lastscheduler.b
                val frameTime = SystemClock.uptimeMillis()

                var i = 0
                while (i < list.size)
                {
                    val lastAnimation = list[i] as m1.j<*>?
                    if (lastAnimation != null)
                    {
                        // Animations with a pending start delay are skipped until it has passed
                        val delayedStarts = lastscheduler.a
                        val startTime = delayedStarts[lastAnimation] as Long?
                        var started = true
                        if (startTime != null)
                        {
                            // A start time not yet passed keeps the animation waiting. Once it has
                            // passed, the entry is removed so it is not checked again.
                            if (startTime >= frameTime) started = false
                            else delayedStarts.remove(lastAnimation)
                        }
                        if (started)
                        {
                            val lastFrameTime = lastAnimation.i
                            // A zero i means the first frame: the time is recorded and the current
                            // value is pushed without stepping.
                            if (lastFrameTime != 0L)
                            {
                                lastAnimation.i = currentTime
                                val scale = m1.j.b().g
                                // The step is divided by the scale: 16 ms at scale 0.5 gives 32
                                // ms. A zero scale gives Int.MAX_VALUE, so the spring jumps to its
                                // end.
                                val elapsedTime = if (scale == 0.0f) Int.MAX_VALUE.toLong() else ((currentTime - lastFrameTime) / scale).toLong()
                                var done = true
                                // With o set, the value jumps straight to the final position m.i
                                // with zero velocity.
                                if (lastAnimation.o)
                                {
                                    // Float.MAX_VALUE in n marks that no new final position is
                                    // pending.
                                    if (lastAnimation.n != Float.MAX_VALUE)
                                    {
                                        lastAnimation.m.i = lastAnimation.n.toDouble()
                                        lastAnimation.n = Float.MAX_VALUE
                                    }

                                    lastAnimation.b = lastAnimation.m.i.toFloat()
                                    lastAnimation.a = 0.0f
                                    lastAnimation.o = false
                                }
                                else
                                {
                                    if (lastAnimation.n != Float.MAX_VALUE)
                                    {
                                        // A pending target splits the step: half toward the old
                                        // target, then half toward the new one. A 16 ms step
                                        // becomes 8 + 8.
                                        val halfTime = elapsedTime / 2L
                                        val midState =
                                                lastAnimation.m.c(
                                                        lastAnimation.b.toDouble(),
                                                        lastAnimation.a.toDouble(),
                                                        halfTime,
                                                )
                                        val spring = lastAnimation.m
                                        spring.i = lastAnimation.n.toDouble()
                                        lastAnimation.n = Float.MAX_VALUE
                                        val endState =
                                                spring.c(
                                                        midState.a.toDouble(),
                                                        midState.b.toDouble(),
                                                        halfTime,
                                                )
                                        lastAnimation.b = endState.a
                                        lastAnimation.a = endState.b
                                    }
                                    else
                                    {
                                        val endState =
                                                lastAnimation.m.c(
                                                        lastAnimation.b.toDouble(),
                                                        lastAnimation.a.toDouble(),
                                                        elapsedTime,
                                                )
                                        lastAnimation.b = endState.a
                                        lastAnimation.a = endState.b
                                    }

                                    // The value is clamped between h and g.
                                    lastAnimation.b =
                                            max(lastAnimation.b, lastAnimation.h)
                                    lastAnimation.b =
                                            min(lastAnimation.b, lastAnimation.g)
                                    val spring = lastAnimation.m
                                    // The animation ends when both the velocity and the distance
                                    // to the target are below thresholds e and d; the value then
                                    // snaps to the target.
                                    if (abs(lastAnimation.a) < spring.e && abs(lastAnimation.b - spring.i.toFloat()) < spring.d)
                                    {
                                        lastAnimation.b = lastAnimation.m.i.toFloat()
                                        lastAnimation.a = 0.0f
                                    }
                                    else done = false
                                }

                                lastAnimation.b =
                                        min(lastAnimation.b, lastAnimation.g)
                                lastAnimation.b =
                                        max(lastAnimation.b, lastAnimation.h)
                                lastAnimation.d(lastAnimation.b)
                                if (done)
                                {
                                    // End the animation and notify its end listeners
                                    val listeners = lastAnimation.k
                                    lastAnimation.f = false
                                    val handler = m1.j.b()
                                    // The entry is nulled and f is set instead of removing it,
                                    // because the list is being walked by index. It is compacted
                                    // after the loop.
                                    handler.a.remove(lastAnimation)
                                    val callbacks = handler.b
                                    val index = callbacks.indexOf(lastAnimation)
                                    if (index >= 0)
                                    {
                                        callbacks[index] = null
                                        handler.f = true
                                    }
                                    lastAnimation.i = 0L
                                    lastAnimation.c = false
                                    // Null listener slots are skipped here and then removed in
                                    // reverse, so the indices stay valid.
                                    for (l in 0 until listeners.size)
                                    {
                                        if (listeners[l] != null)
                                        {
                                            (listeners[l] as m1.g_2).a(lastAnimation.b)
                                        }
                                    }
                                    for (l in listeners.size - 1 downTo 0)
                                    {
                                        if (listeners[l] == null)
                                        {
                                            listeners.removeAt(l)
                                        }
                                    }
                                }
                            }
                            else
                            {
                                lastAnimation.i = currentTime
                                lastAnimation.d(lastAnimation.b)
                            }
                        }
                    }
                    i++
                }

                if (lastscheduler.f)
                {
                    // Removal runs from the end so earlier indices do not shift.
                    var index = list.size - 1
                    while (index >= 0)
                    {
                        if (list[index] == null)
                        {
                            list.removeAt(index)
                        }

                        --index
                    }

                    // On API 33 and above, h.a() runs once no animations remain.
                    if (list.size == 0 && Build.VERSION.SDK_INT >= 33)
                    {
                        lastscheduler.h.a()
                    }

                    lastscheduler.f = false
                }

                // The next frame is posted only while animations remain.
                if (list.size > 0)
                {
                    (lastscheduler.e.k as Choreographer).postFrameCallback(e2.d_2(lastscheduler.d))
                }
            }

            25 ->
            {
                val spoilerParticleView = v as SpoilerParticleView
                spoilerParticleView.visibility = View.GONE
                // Alpha is reset after hiding so the next show starts opaque.
                spoilerParticleView.alpha = 1.0f
                spoilerParticleView.setParticleAnimationRunning(false)
            }

            26 ->
            {
                val scrollView = v as HorizontalScrollView
                scrollView.fullScroll(View.FOCUS_RIGHT)
            }

            27 -> (v as me.d_2).s(true)
            28 ->
            {
                val hideWhenDismiss = v as me.k_2
                val popupShowing = hideWhenDismiss.h.isPopupShowing
                hideWhenDismiss.s(popupShowing)
                // m records the popup state that was just passed to s.
                hideWhenDismiss.m = popupShowing
            }

            else -> (v as TextInputLayout).y.requestLayout()
        }
    }
}
