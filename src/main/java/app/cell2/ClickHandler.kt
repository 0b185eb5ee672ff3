/*
 * Handles clicks on feed cells. Kinds 0 to 2 open the cell's target, its creator's plans page or
 * its post page, and any other kind downloads the cell's image. The clicked view is only
 * type-checked; each kind casts the cell's item to the type it expects.
 */
package app.cell2

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.download.Downloader
import app.network.base.FeedCell
import app.util.AppUtils

class ClickHandler(
    val fragment: FanboxFeedFragment,
    val cell: FeedCell,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Takes cell and fragment in swapped order and always selects the download branch via kind 3.
     */
    constructor(
        cell: FeedCell,
        fragment: FanboxFeedFragment,
    ) : this(fragment, cell, 3)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            value as LinearLayout
            fragment.openItem((cell.requireItem() as CreatorItem).target)
            Unit
        }
        1 -> {
            value as LinearLayout
            val creatorId = (cell.requireItem() as PlanItem).creator.creatorId ?: ""
            AppUtils.openUrl(fragment, if (creatorId.length != 0) "https://www.fanbox.cc/@$creatorId/plans" else "https://www.fanbox.cc/")
            Unit
        }
        2 -> {
            value as TextView
            val post = (cell.requireItem() as PostItem).post
            val creatorId = post.creatorId ?: ""
            AppUtils.openUrl(fragment, if (creatorId.length != 0) "https://www.fanbox.cc/@$creatorId/posts/${post.id}" else "https://www.fanbox.cc/")
            Unit
        }
        else -> {
            value as ImageView
            val image = (cell.requireItem() as ImageItem).image
            val context = fragment.requireContext()
            // originalUrl is preferred over url, and the file name joins the fragment's creatorId
            // with the image id: "abc" and "7" give "fanbox_abc_7", while a null id leaves
            // "fanbox_abc_".
            val url = image.originalUrl ?: image.url ?: ""
            val creatorKey = fragment.creatorId
            Downloader.download(context, url, "fanbox_${creatorKey}_${image.id ?: ""}")
            Unit
        }
    }
}
