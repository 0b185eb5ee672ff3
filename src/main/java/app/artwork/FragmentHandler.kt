package app.artwork

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.viewbinding.ViewBinding
import app.network.base.FeedCell
import app.network.response.Illust
import app.queue.ActionRequest
import ceui.pixiv.actions.ActionQueueStarter
import ceui.pixiv.pshaft.R
import listing.RowSource
import org.json.JSONObject
import store.ObjectStore

/**
 * The artwork screen's callbacks, by [kind]. Row callbacks (0 to 17, called with a FeedCell):
 * 1 binds a page row; the other row kinds have no row class, so the list never calls them.
 * Others: 19 the tag-edit button, 20 the page loading state, 21 a status message, 22 the page
 * list, 24 the download button, 25 the bookmark button, 26 the toolbar's more button, 27 the
 * comment composer opened.
 */
class FragmentHandler(val fragment: ArtworkFragment, val kind: Int) : (Any?) -> Any?, RowSource {

    override fun rowClass(): Class<*>? = when (kind) {
        1 -> ArtworkPageItem::class.java
        else -> null
    }

    override fun inflateRow(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewBinding = when (kind) {
        1 -> PageRowBinding.inflate(inflater, parent, attach)
        else -> throw IllegalStateException("FragmentHandler kind $kind draws no rows")
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val cell = arg as FeedCell
                val page = (cell.requireItem() as ArtworkPageItem).page
                fragment.getOrCreateAdapter()?.bindPage(page, (cell.binding as PageRowBinding).image)
            }
            19 -> {
                val illust = fragment.getIllustForDisplay() ?: return Unit
                // The tag editor over the page, whose edits come back as "tag_edit_changed".
                val manager = fragment.childFragmentManager
                if (!manager.isStateSaved && manager.findFragmentByTag(tagedit.TagEditSheet.TAG) == null) {
                    tagedit.TagEditSheet.newInstance(illust.id).show(manager, tagedit.TagEditSheet.TAG)
                }
            }
            20 -> showPageLoad(arg as ArtworkViewModel.PageLoad?)
            21 -> {
                val message = arg as String? ?: return Unit
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val pages = arg as List<String?>? ?: return Unit
                fragment.pageAdapter?.submitPages(pages)
                fragment.feedController().refresh()
            }
            24 -> downloadPages()
            25 -> toggleBookmark()
            26 -> showMoreMenu(arg as View)
            27 -> {
                fragment.composerActive = true
                fragment.hideFabBar(false)
            }
            else -> throw IllegalArgumentException("FragmentHandler kind $kind")
        }
        return Unit
    }

    /** The page status row shows while the pages load or after they failed; retry only after a failure. */
    private fun showPageLoad(state: ArtworkViewModel.PageLoad?) {
        val binding = fragment.binding ?: return
        val row = binding.bodyLayout
        when (state) {
            ArtworkViewModel.PageLoad.LOADING -> {
                row.visibility = View.VISIBLE
                binding.tertiaryAction.setText(R.string.artwork_pages_loading)
                binding.pageStatusRetry.visibility = View.GONE
            }
            ArtworkViewModel.PageLoad.FAILED -> {
                row.visibility = View.VISIBLE
                binding.tertiaryAction.setText(R.string.artwork_pages_failed)
                binding.pageStatusRetry.setText(R.string.retry)
                binding.pageStatusRetry.visibility = View.VISIBLE
            }
            else -> row.visibility = View.GONE
        }
    }

    /** The more menu: read the work as a comic, or pick a page. */
    private fun showMoreMenu(anchor: View) {
        val menu = PopupMenu(anchor.context, anchor)
        menu.menu.add(0, 1, 0, R.string.artwork_menu_reader)
        menu.menu.add(0, 2, 1, R.string.artwork_menu_pages)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> fragment.openReader()
                else -> fragment.showPagePicker()
            }
            true
        }
        menu.show()
    }

    /**
     * The download button: the work goes to the app's download queue, which saves its pages under
     * the file name template and announces the saved work (on which this page reloads).
     */
    private fun downloadPages() {
        val illust = fragment.getIllustForDisplay() ?: return
        val context = fragment.requireContext()
        batch.BatchQueue.enqueue(context, listOf(illust), true, "artwork")
        val queued = maxOf(illust.pageCount, 1)
        Toast.makeText(context, context.resources.getQuantityString(R.plurals.artwork_download_queued, queued, queued), Toast.LENGTH_SHORT).show()
    }

    /** Flips the work's bookmark in the object store; the bus then updates the star. */
    private fun toggleBookmark() {
        val illust = fragment.getIllustForDisplay() ?: return
        val changed: Illust = illust.withBookmarked(!illust.isBookmarked())
        ObjectStore.put(changed.id, changed)
        // The new state goes to the site through the action queue (QueuedActionHandler kind 0): a
        // bookmark added, or taken back.
        val payload = JSONObject().put("illust_id", illust.id).put("restrict", "public")
            .put("bookmark", !illust.isBookmarked()).toString()
        ActionQueueStarter.enqueue(ActionRequest("illust_bookmark", "illust_bookmark:${illust.id}", payload))
    }
}
