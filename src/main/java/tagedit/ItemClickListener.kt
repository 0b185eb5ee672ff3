package tagedit

import android.view.View
import androidx.fragment.app.Fragment
import app.network.response.Illust
import holders.BoundHolder

/**
 * Click listener of a button on a list row; [kind] names the action and fixes the types of
 * [target] and the row's item. 9: the row's work (an [Illust]) opens in the tag editor, over the
 * list's fragment.
 */
class ItemClickListener(val target: Any?, val kind: Int, val holder: BoundHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            9 -> {
                val fragment = target as Fragment
                val illust = holder.item as Illust
                val manager = fragment.childFragmentManager
                // A second tap while the sheet is open, or after the state is saved, opens nothing.
                if (manager.isStateSaved || manager.findFragmentByTag(TagEditSheet.TAG) != null) return
                TagEditSheet.newInstance(illust.id).show(manager, TagEditSheet.TAG)
            }
            else -> throw IllegalArgumentException("ItemClickListener kind $kind")
        }
    }
}
