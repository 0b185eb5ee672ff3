package callbacks

import androidx.recyclerview.widget.AsyncListDiffer
import app.artwork.ArtworkFragment
import app.network.base.FeedItem

/**
 * Hears each new list of a feed list, by [kind]: 4 the artwork screen scrolls to the page that
 * waits for its row (the page picker's choice) and updates its page indicator.
 */
class ListChangeCallbacks(val kind: Int, val target: Any?) : AsyncListDiffer.ListListener<FeedItem> {
    override fun onCurrentListChanged(previousList: MutableList<FeedItem>, currentList: MutableList<FeedItem>) {
        val fragment = target as ArtworkFragment
        if (fragment.binding == null) return
        val pending = fragment.pendingPage
        if (pending != null && fragment.scrollToIllustPage(pending)) {
            fragment.pendingPage = null
        }
        fragment.updatePageIndicator()
    }
}
