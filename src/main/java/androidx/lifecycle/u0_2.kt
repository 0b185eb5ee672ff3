package androidx.lifecycle

import android.app.Dialog
import android.content.Context
import android.os.Process
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import androidx.activity.ActivityParts
import androidx.activity.ComponentDialog
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.AnimationHandler
import androidx.dynamicanimation.animation.AnimationParts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.room.InvalidationTracker
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.CoroutineWorker
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.HistoryDaoImpl
import ceui.lisa.database.HistoryEntity
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.db.HistoryReportQueue
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.account.EmailBackupFragment
import ceui.pixiv.ui.debug.DebugFragment
import ceui.pixiv.ui.debug.PopularTagExportFragment
import ceui.pixiv.ui.debug.SafPerfTestFragment
import ceui.pixiv.widget.SpoilerParticleView
import com.github.drarilio.zoomimage.SketchZoomImageView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetParts
import com.google.android.material.textfield.TextFieldParts
import com.google.android.material.textfield.TextInputLayout
import crashkeys.UserMetadata
import java.util.Locale
import listview.LoadingFooterHolder
import listview.ScrollToPositionTask
import logs.LogViewerFragment
import novel.Novel
import org.chromium.base.TraceEvent
import org.chromium.base.task.TaskRunnerImpl
import app.ranking.RankingFragment
import ranking.TagItem
import app.reader.page.PageRecyclerView
import ui.sheet.SheetCornerHelper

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
                // The process lifecycle owner's delayed pause: ON_PAUSE is dispatched once no
                // activity is resumed, and ON_STOP only after that pause and once none is started,
                // so stop never comes before pause.
                ProcessParts.dispatchDelayedPause(v as ProcessLifecycleOwner)
            }

            1 ->
            {
                // The tracker's refresh: at most one refresh of the invalidated tables is pending
                // at a time, launched on the database's coroutine scope.
                (v as InvalidationTracker).refreshAsync()
            }

            2 ->
            {
                // The activity's fully-drawn executor: its held task is cleared only after a
                // normal return; if run throws, the task stays set.
                ActivityParts.runFullyDrawnTask(v!!)
            }

            3 -> ActivityParts.dialogBackFallback(v as ComponentDialog)
            4 ->
            {
                // Drops the remembered span of every position and lays out again.
                (v as StaggeredGridLayoutManager).invalidateSpanAssignments()
            }

            5 ->
            {
                val dialog = v as Dialog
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
                val loginFragment = v as EmailBackupFragment
                val codeInput = loginFragment.codeInput
                val context: Context? = loginFragment.context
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
                val outputScroll = (v as DebugFragment).outputScroll
                // This scrolls back to the origin: with scrollX 40 and scrollY 120, it moves by
                // (-40, -120).
                outputScroll.smoothScrollTo(0, 0)
            }

            10 ->
            {
                val fragment = v as PopularTagExportFragment
                fragment.logScroll.fullScroll(View.FOCUS_DOWN)
            }

            11 ->
            {
                // The fragment keeps its output scroll view private; it is the view of
                // R.id.outputScroll in the fragment's layout.
                val outputScroll = (v as SafPerfTestFragment).view?.findViewById<NestedScrollView>(R.id.outputScroll)
                outputScroll?.fullScroll(View.FOCUS_DOWN)
            }

            12 ->
            {
                // The zoom view's image-source reset. The zoom library is a stand-in here
                // (app.task.SketchImageView, which draws the whole image without tiles), so the
                // reset refits the drawable. While detached, the reset waits for the next attach:
                // a posted action runs only once the view is attached.
                val sketchZoomImageView = v as SketchZoomImageView
                if (!sketchZoomImageView.isAttachedToWindow) sketchZoomImageView.post { sketchZoomImageView.refresh() }
                else sketchZoomImageView.refresh()
            }

            13 -> db.c_2.a(v as View)
            14 ->
            {
                val holder = v as q3.i
                val future = holder.x as fc.c_2
                val listener = a4.e_2(17, holder)
                (future as ec.g_2).k(listener)
            }

            15 ->
            {
                // CoroutineWorker's listener on its result future: once the future is cancelled,
                // the worker's coroutine is cancelled. The served WorkManager (2.10) makes that
                // link inside CoroutineWorker.startWork and keeps no separate future or job, so
                // nothing is left to do here beyond the worker itself.
                v as CoroutineWorker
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
                if (fragment.view != null)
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
                            if (uiState.compareAndSet(current, next)) break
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
                            if (uiState.compareAndSet(current, next)) break
                        }
                    }
                }
            }

            18 -> (v as PageRecyclerView).updateScrollProgress()
            19 ->
            {
                val tracker = v as SheetCornerHelper
                // The posted flag is cleared first so that onSlide can post again.
                tracker.autoRadius = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = SideSheetParts.dragHelper(behavior)
                // While the drag helper is still settling, onSlide runs again with the target;
                // otherwise the target state is set only while the sheet is settling.
                if (dragHelper != null && dragHelper.continueSettling(true)) tracker.onSlide(tracker.strokeWidth)
                else if (behavior.state == SideSheetBehavior.STATE_SETTLING) SideSheetParts.setStateInternal(behavior, tracker.strokeWidth)
            }

            20 ->
            {
                val dispatcher = v as UserMetadata.SerializeableKeysMap
                // The queued write is cleared before the snapshot, so changes that arrive
                // afterwards schedule a new run.
                dispatcher.queuedSerializer.set(null)
                val snapshot = synchronized(dispatcher)
                {
                    val markedReference = dispatcher.map
                    if (markedReference.isMarked)
                    {
                        val store = markedReference.reference
                        // The copy is made under the store's lock and is unmodifiable. Clearing
                        // the mark makes repeat runs with no new changes skip the write.
                        val copy = store.getKeys()
                        markedReference.set(store, false)
                        copy
                    }
                    else null
                }
                if (snapshot != null)
                {
                    // The write runs outside the dispatcher lock.
                    val owner = dispatcher.owner
                    owner.metaDataStore.writeKeyData(owner.sessionIdentifier, snapshot, dispatcher.isInternal)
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
            // The dynamic animations' frame: every running animation steps to the frame time
            // (delayed starts wait, ended ones are dropped and their end listeners told), and
            // the next frame is asked for while any remain.
            24 -> AnimationParts.dispatchFrame(v as AnimationHandler)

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

            27 -> TextFieldParts.showClearIcon(v!!)
            28 ->
            {
                // The dropdown's end icon is checked while its popup shows, and the delegate
                // records the state that was just applied.
                TextFieldParts.syncDropdownIcon(v!!)
            }

            else -> (v as TextInputLayout).editText!!.requestLayout()
        }
    }
}
