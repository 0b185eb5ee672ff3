package ceui.pixiv.ui.pinned

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.RoundImageCardBinding
import app.network.base.FeedCell
import ceui.lisa.activities.TemplateActivity

/**
 * A pinned card's clicks: built (cell, screen) for the card, (screen, cell) for its avatar. Both
 * open the card's cover artwork ("作品详情"); the avatar does not open the user page (UActivity).
 */
class PinnedClickListener private constructor(
    private val cell: FeedCell,
    private val screen: Fragment,
    private val avatar: Boolean,
) : View.OnClickListener {

    constructor(cell: FeedCell, screen: Fragment) : this(cell, screen, false)

    constructor(screen: Fragment, cell: FeedCell) : this(cell, screen, true)

    override fun onClick(v: View) {
        val item = (cell.binding as RoundImageCardBinding).mViewModel ?: return
        val cover = item.cover ?: return
        val intent = Intent(screen.requireContext(), TemplateActivity::class.java)
        intent.putExtra(TemplateActivity.EXTRA_FRAGMENT, "作品详情")
        intent.putExtra("illust id", cover.id.toInt())
        screen.startActivity(intent)
    }
}
