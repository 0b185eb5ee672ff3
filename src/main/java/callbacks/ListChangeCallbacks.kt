package callbacks

import androidx.recyclerview.widget.AsyncListDiffer
import app.artwork.ArtworkFragment
import app.network.base.FeedItem
import ceui.lisa.fragments.DeferredActionRunnable

/**
 * Hears each new list of a feed list, by [kind]: 4 the artwork screen scrolls to the page that
 * waits for its row (the page picker's choice) and updates its page indicator.
 */
class ListChangeCallbacks(val kind: Int, val target: Any?) : AsyncListDiffer.ListListener<FeedItem> {
    override fun onCurrentListChanged(previousList: MutableList<FeedItem>, currentList: MutableList<FeedItem>) {
        val fragment = target as ArtworkFragment
        if (fragment.binding == null) return
        // The page that waits for its row is scrolled to, and no longer waits, once it is listed.
        fragment.pendingPage?.let { DeferredActionRunnable(it, 8, fragment).run() }
        fragment.updatePageIndicator()
    }
}
