package app.cell2

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.network.base.RefreshableFragment
import ceui.pixiv.pshaft.R

/**
 * Base of the fanbox list screens: the creator they show (argument "creator_id"), the width that
 * their cells lay out to, and opening a creator's page.
 */
abstract class FanboxFeedFragment(layoutId: Int) : RefreshableFragment(layoutId) {

    /** The creator of this screen; empty when none was given. */
    val creatorId: String
        get() = arguments?.getString(ARG_CREATOR_ID).orEmpty()

    /** The list's width less its padding; 0 before the list is laid out. */
    val cellWidth: Int
        get() {
            val list = view?.findViewById<RecyclerView>(R.id.feed_list_view) ?: return 0
            return list.width - list.paddingLeft - list.paddingRight
        }

    /** Opens creator's fanbox page in the browser; a creator without id opens the site root. */
    open fun openItem(creator: FanboxCreator) {
        val id = creator.creatorId.orEmpty()
        val url = if (id.isNotEmpty()) "https://www.fanbox.cc/@$id" else "https://www.fanbox.cc/"
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }

    companion object {
        const val ARG_CREATOR_ID = "creator_id"
    }
}
