/*
 * Carries one deferred action, such as a scroll, a selection, a sheet settle, an overlay hide or a
 * data restore, chosen by kind. The target field holds the object to act on. The position field
 * holds the action's integer argument, which may be a list index, an imported count, a settle
 * state or a generation number. Because the action runs later than it was created, several
 * branches check the state again at run time before acting. The composer compares its fade
 * generation, the artwork fragment compares its pending page, and the sync restore compares the
 * manager's generation both before merging and when cleaning up.
 */
package ceui.lisa.fragments

import adapter.ItemAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.artwork.ArtworkFragment
import app.network.base.RefreshableFragment
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.comments.CommentComposerView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetParts
import common.AppContext
import filter.ExcludeFilter
import holders.BindingHolder
import holders.ListHolder
import java.util.concurrent.CopyOnWriteArrayList
import common.PagerFragment
import app.media.SyncHelper
import app.media.SyncManager
import app.scheduler.StartupTask
import session.SessionHolder
import widget.PageChangeAdapterCallback
import widget.PagedRecyclerView

class DeferredActionRunnable : Runnable {
    val target: Any?
    val position: Int
    val kind: Int

    constructor(position: Int, kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
        this.position = position
    }

    override fun run() {
        when (kind) {
            0 -> {
                val host = target as RecordsFragment
                host.fragments?.forEach { fragment ->
                    if (fragment is RefreshableFragment) {
                        fragment.refresh()
                    }
                }
                // In this branch position is the number of imported records shown in the toast,
                // not a list index.
                AppContext.showToast(host.getString(R.string.mute_records_import_success, position))
            }
            1 -> {
                val recyclerView = target as PagedRecyclerView
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                recyclerView.addOnScrollListener(recyclerView.scrollListener)
                (recyclerView.pageChangeCallback as PageChangeAdapterCallback?)?.onPageSelected(position)
            }
            2 -> {
                (target as ItemAdapter).select(position)
            }
            3 -> {
                val behavior = target as SideSheetBehavior<View>
                val child = SideSheetParts.view(behavior)
                if (child != null) {
                    // The settle is skipped when no child view is returned for the behavior.
                    // Position is passed as the target state.
                    SideSheetParts.startSettling(behavior, child, position, false)
                }
            }
            4 -> {
                val layoutManager = (target as PagerFragment).binding!!.list.layoutManager
                (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            }
            5 -> {
                val composer = target as CommentComposerView
                val overlay = composer.overlay
                // The overlay is hidden only if no newer fade has started, meaning the generation
                // still matches, and the fade actually reached alpha 0. INVISIBLE keeps the
                // overlay's layout space.
                if (composer.fadeGeneration == position && overlay.alpha == 0f) {
                    overlay.visibility = View.INVISIBLE
                }
            }
            6 -> {
                val recyclerView = (target as ListHolder).recyclerView
                val layoutManager: RecyclerView.LayoutManager? = recyclerView?.layoutManager
                (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            }
            7 -> {
                val layoutManager = (target as BindingHolder).binding!!.list.layoutManager
                (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            }
            8 -> {
                val fragment = target as ArtworkFragment
                // pendingPage is cleared only when it still equals the requested page, the view
                // binding exists and the scroll reports success. Otherwise pendingPage stays set.
                if (fragment.pendingPage == position && fragment.binding != null && fragment.scrollToIllustPage(position)) {
                    fragment.pendingPage = null
                }
            }
            else -> {
                val manager = target as SyncManager
                // only a failed restore also resets the running flag
                var restoreFailed = false
                try {
                    // The entries are read from the database before the manager lock is taken, so
                    // the lock is not held during the query.
                    val entries = SyncManager.readEntries(AppDatabase.getAppDatabase(manager.context).entryDao(), SessionHolder.currentAccount.value)
                    // An empty result returns early. The finally block still clears pendingTask
                    // for the current generation, but it leaves running unchanged.
                    if (entries.isEmpty()) {
                        return
                    }
                    synchronized(manager) {
                        // A different generation means this restore has been superseded, so its
                        // result is discarded.
                        if (position != manager.generation) {
                            return
                        }
                        // Loaded entries that match the exclude filter are dropped and the
                        // in-memory entries are appended after them. A new list then replaces
                        // manager.entries instead of being changed in place.
                        entries.removeIf(ExcludeFilter(manager))
                        entries.addAll(manager.entries)
                        manager.entries = CopyOnWriteArrayList(entries)
                    }
                    SyncHelper.notifyUpdated()
                    SyncManager.post(StartupTask(7))
                } catch (throwable: Throwable) {
                    // Catching Throwable means errors as well as exceptions mark the restore as
                    // failed.
                    restoreFailed = true
                    SettingsSaver.log("Manager restore failed: ${throwable.message}")
                } finally {
                    synchronized(manager) {
                        // Only the run whose generation is still current touches pendingTask and
                        // running. A superseded run leaves the newer run's state alone.
                        if (position == manager.generation) {
                            manager.pendingTask = null
                            if (restoreFailed) {
                                manager.running = false
                            }
                        }
                    }
                }
            }
        }
    }
}
