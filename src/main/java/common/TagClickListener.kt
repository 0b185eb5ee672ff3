package common

import android.content.Intent
import android.view.View
import ceui.lisa.activities.SearchActivity
import tagedit.TagEditSheet

/**
 * Click listener of a tag chip; [kind] names the screen that shows the chip and fixes the types
 * of [target] and [label]. 2: the tag editor's chip ([TagEditSheet]): a reader's tag ([removable])
 * asks to be deleted, a work's own tag opens the search for it.
 */
class TagClickListener(
    val removable: Boolean,
    val target: Any?,
    val label: String,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val sheet = target as TagEditSheet
                if (removable) {
                    sheet.loader.requestDelete(label)
                } else {
                    val intent = Intent(view.context, SearchActivity::class.java)
                    intent.putExtra("key word", label)
                    view.context.startActivity(intent)
                }
            }
            else -> throw IllegalArgumentException("TagClickListener kind $kind")
        }
    }
}
