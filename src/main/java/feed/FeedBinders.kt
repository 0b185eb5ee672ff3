/*
 * Supplies the footer row shared by feed lists: defaultBinder ignores its fragment and returns one
 * shared FooterBinder, whose view is built in code as a frame holding a centred spinner, and whose
 * bind shows that spinner only while the footer is Loading and not paused.
 */
package feed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.network.base.AppendFooterItem
import app.network.base.FeedCell
import app.network.base.Loading
import listing.ItemBinder

/** The rows that every feed list can hold, whatever its own rows. */
object FeedBinders {

    /** The footer row ([AppendFooterItem]): a spinner while the next page loads. */
    @JvmStatic
    fun defaultBinder(fragment: Fragment): ItemBinder = FooterBinder

    private object FooterBinder : ItemBinder(AppendFooterItem::class.java, { inflater, parent, _ -> footerBinding(inflater, parent) }) {
        override fun onBind(cell: FeedCell) {
            val footer = cell.requireItem() as AppendFooterItem
            // The spinner is found by position, since footerBinding adds it as the frame's only
            // child; index 0 must stay the spinner.
            val spinner = (cell.binding.root as ViewGroup).getChildAt(0)
            spinner.visibility = if (footer.state == Loading && !footer.paused) View.VISIBLE else View.GONE
        }
    }

    private fun footerBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val frame = FrameLayout(parent.context)
        // Full width lets Gravity.CENTER centre the spinner across the row.
        frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        frame.addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The root is the frame itself, which onBind casts to ViewGroup.
        return ViewBinding { frame }
    }
}
