package ceui.lisa.fragments

import android.view.View
import app.network.response.ItemModel

/** Click of a work; [kind] fixes the types of [host] and [item]. 8: a work of a feed rail. */
class WorkClickListener(val host: LinkHostFragment, val kind: Int, val item: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            8 -> {
                val work = item as ItemModel
                LinkHostFragment.openItem(host, work, if (work.id == null) null else "/artworks/" + work.id)
            }
        }
    }
}
