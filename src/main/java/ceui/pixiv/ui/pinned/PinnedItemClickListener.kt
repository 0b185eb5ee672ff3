package ceui.pixiv.ui.pinned

import android.view.View
import android.widget.Toast
import app.network.base.FeedCell

/** A pinned manager row's click by [kind]; 0 shows the entry's key (the entry's page is not in the build yet). */
class PinnedItemClickListener(private val cell: FeedCell, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            val item = cell.item ?: return
            Toast.makeText(v.context, item.key().toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
