/*
 * Acts as a no-argument function whose result depends on kind, with target and source fixed at
 * construction. The factory kinds force source, a Lazy, on every call, so the owner it wraps is
 * created on first use and reused after that. Kind 11 only builds a File path and does not touch
 * the disk. Kind 17 runs for its side effect and yields Unit. Every branch casts target and source
 * to the types its kind expects, so pairing a kind with the wrong objects throws
 * ClassCastException when invoke runs.
 */
package app.illust

import app.block.ProfileViewModel
import app.block.RankingViewModel
import app.block.SearchViewModel
import app.download2.DownloadQueueViewModel
import app.feed.FeedListViewModel
import app.feed.FeedViewModel
import app.bookmark.RankingDetailViewModel
import app.bookmark.RankingHeaderViewModel
import app.bookmark.RankingListViewModel
import app.ranking.RankingFragmentBase
import app.ranking.RankingViewModelHolder
import app.storage.DownloadViewModel
import app.tasks.TaskListViewModel
import app.tasks.TaskViewModel2
import app.history.SearchHistoryViewModel
import app.prefs.PreferenceKey
import app.sync.SyncManager
import app.sync.SyncTask
import app.user.UserViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import ceui.lisa.fragments.ArticleFragment
import ceui.lisa.fragments.LinkHostFragment
import ceui.lisa.fragments.SearchFragment
import ceui.lisa.fragments.SettingsFragment
import ceui.pixiv.ui.debug.DebugViewModel
import ceui.pixiv.ui.debug.PopularTagExportFragment
import android.content.Context
import java.io.File

// Most kinds supply the default ViewModel factory of a lazily resolved owner,
// falling back to the target's own factory.
class ProducerLambda(
    val target: Any?,
    val kind: Int,
    val source: Any?
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // If the lazy value implements HasDefaultViewModelProviderFactory, its factory is returned
        // and target is never read. If it does not implement that interface, the ?. call yields
        // null and the elvis falls through to the target's own factory. Either way, the Lazy is
        // forced first.
        0 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as SeriesDownloadFragment).defaultViewModelProviderFactory
        // The target cast runs only when the lazy value gives no factory, so a target of the wrong
        // type goes unnoticed until that fallback is actually taken.
        1 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as SearchViewModel).defaultViewModelProviderFactory
        2 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as RankingViewModel).defaultViewModelProviderFactory
        3 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as ProfileViewModel).defaultViewModelProviderFactory
        4 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as SettingsFragment).defaultViewModelProviderFactory
        5 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as ArticleFragment).defaultViewModelProviderFactory
        6 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as SearchFragment).defaultViewModelProviderFactory
        7 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as LinkHostFragment).defaultViewModelProviderFactory
        8 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as DebugViewModel).defaultViewModelProviderFactory
        9 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as PopularTagExportFragment).defaultViewModelProviderFactory
        10 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as DownloadViewModel).defaultViewModelProviderFactory
        // Uses applicationContext so the path does not depend on which Context was passed. For a
        // key named "theme" the name is "datastore/theme.preferences_pb" under filesDir.
        11 -> File(
            (target as Context).applicationContext.filesDir,
            "datastore/" + "${(source as PreferenceKey).name}.preferences_pb"
        )
        12 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as RankingFragmentBase).defaultViewModelProviderFactory
        13 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as RankingViewModelHolder).defaultViewModelProviderFactory
        14 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as DownloadQueueViewModel).defaultViewModelProviderFactory
        15 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as TaskViewModel2).defaultViewModelProviderFactory
        16 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as TaskListViewModel).defaultViewModelProviderFactory
        17 -> {
            val manager = target as SyncManager
            val task = source as SyncTask
            // Stop listening once the last listener is removed
            synchronized(manager.tracker.lock) {
                // remove returns false for a task that was not registered, so removing an unknown
                // or already removed task never calls stopListening, even when the list is already
                // empty. Because the check and the stop happen under tracker.lock, they stay
                // together with respect to other code that holds the same lock.
                if (manager.tracker.listeners.remove(task) && manager.tracker.listeners.isEmpty()) {
                    manager.tracker.stopListening()
                }
            }
            // Kind 17 produces no factory and returns Unit only to satisfy the Any? result type.
            Unit
        }
        18 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as SearchHistoryViewModel).defaultViewModelProviderFactory
        19 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as FeedViewModel).defaultViewModelProviderFactory
        20 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as FeedListViewModel).defaultViewModelProviderFactory
        21 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as UserViewModel).defaultViewModelProviderFactory
        22 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as RankingListViewModel).defaultViewModelProviderFactory
        // Any kind above 23, or below 0, falls to the else branch, which behaves like the other
        // factory kinds with a RankingHeaderViewModel as the fallback target.
        23 -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as RankingDetailViewModel).defaultViewModelProviderFactory
        else -> (source as Lazy<*>).value.let { vm -> (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: (target as RankingHeaderViewModel).defaultViewModelProviderFactory
    }
}
