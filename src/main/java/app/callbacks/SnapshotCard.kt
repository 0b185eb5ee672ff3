package app.callbacks

import android.view.View
import app.reader.model.ImageLayout
import app.reader.page.PageRecyclerView

/**
 * One click listener for several jobs; kind selects the body. Kind 16: a tap on an image of the
 * reader (arg is its ImageLayout) hands the image's address to the reader's onImageTap.
 */
class SnapshotCard(
    private val target: Any,
    private val kind: Int,
    private val arg: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            16 -> {
                val url = (arg as ImageLayout).imageUrl ?: return
                (target as PageRecyclerView).onImageTap?.invoke(url)
            }
            else -> throw IllegalStateException("SnapshotCard: no click body for kind $kind")
        }
    }
}
