package callbacks

import android.view.View
import app.databinding.NovelDetailBindingBase
import app.network.base.FeedCell
import ceui.pixiv.ui.pinned.PinnedManageFragment

/**
 * Click listeners chosen by [kind] over two captured values:
 * 5: a novel detail header ([first] a Ref, [second] its cell): shows or hides the info chips;
 * 6: the bookmark count of that header ([first] the cell, [second] the view): no action is known
 *    for it yet (the shipped body is not recovered);
 * 10: a pinned entry's action button ([first] the cell, [second] the [PinnedManageFragment]): unpins it.
 */
class ClickLambda(private val first: Any?, private val kind: Int, private val second: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            5 -> {
                val binding = (second as FeedCell).binding as NovelDetailBindingBase
                val chips = binding.infoChips
                val show = chips.visibility != View.VISIBLE
                chips.visibility = if (show) View.VISIBLE else View.GONE
                binding.detailArrow.rotation = if (show) 180f else 0f
            }
            10 -> {
                val cell = first as FeedCell
                (second as PinnedManageFragment).unpin(cell.bindingAdapterPosition)
            }
        }
    }
}
