package utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ceui.pixiv.actions.BookmarkRestrict
import ceui.pixiv.api.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import novel.Novel
import store.ObjectStore
import timber.log.Timber

/** Bookmarks novels at the site and keeps the stored copy of the novel in step. */
object BookmarkUtils {

    /** Bookmarks the novel [novelId] as [restrict]; [button] is disabled while the request runs. */
    fun bookmark(fragment: Fragment, button: View, novelId: Long, restrict: BookmarkRestrict) {
        run(fragment, button, novelId, true) { ApiClient.api().addNovelBookmark(novelId, restrict.value).close() }
    }

    /** Takes back the bookmark of the novel [novelId]. */
    fun unbookmark(fragment: Fragment, button: View, novelId: Long) {
        run(fragment, button, novelId, false) { ApiClient.api().deleteNovelBookmark(novelId).close() }
    }

    private fun run(fragment: Fragment, button: View, novelId: Long, bookmarked: Boolean, request: suspend () -> Unit) {
        button.isEnabled = false
        fragment.lifecycleScope.launch {
            try {
                request()
                ObjectStore.find(Novel::class.java, novelId)?.let {
                    ObjectStore.put(novelId, it.copy(isBookmarked = bookmarked))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "novel bookmark %d failed", novelId)
            } finally {
                button.isEnabled = true
            }
        }
    }
}
