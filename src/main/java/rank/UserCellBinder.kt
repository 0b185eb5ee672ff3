package rank

import android.view.View
import app.databinding.SeriesCellBinding
import app.network.base.FeedCell
import app.user.ProfileAction

/**
 * The series ranking row's callbacks of [owner], by [kind]: 0 (when the row is made) a tap opens
 * the series' author; 1 (on bind) shows the row's rank, title, author and counts.
 */
class UserCellBinder(
    @JvmField val owner: UserFeedFragment,
    @JvmField val kind: Int,
) : ProfileAction {

    override fun invoke(p1: Any?): Any? {
        val cell = p1 as FeedCell
        val binding = cell.binding as SeriesCellBinding
        when (kind) {
            0 -> binding.root.setOnClickListener { owner.openUser(cell.requireItem() as UserFeedItem) }
            else -> {
                val item = cell.requireItem() as UserFeedItem
                binding.rankBadge.visibility = View.VISIBLE
                binding.rankBadge.text = item.position.toString()
                binding.title.text = item.name
                // A novel's caption stands in the preview slot; an illust series has none to show.
                binding.subtitle.text = if (item.source == "novel") item.preview.orEmpty() else ""
                binding.author.text = item.userName
                binding.countChip.text = "${item.views} / ${item.likes}"
                binding.action.visibility = View.GONE
            }
        }
        return Unit
    }
}
