package actions

import android.view.View
import app.block.TagRow
import app.block.TagSearchStore

/** Click of a list row; [kind] fixes the types of [target] and [item]. 14: a tag of a user's tag search. */
class ProgressListener(val target: Any?, val kind: Int, val item: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            14 -> (target as TagSearchStore).onTagClick(item as TagRow.Tag)
        }
    }
}
