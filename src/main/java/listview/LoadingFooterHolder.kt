package listview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The list's loading row (item_feed_append_footer); its progress hides once loading ends. */
class LoadingFooterHolder(@JvmField val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

    /** The row's views: [loadingView] is its progress. */
    class Binding(@JvmField val root: View) {
        @JvmField
        val loadingView: View = (root as ViewGroup).getChildAt(0)
    }
}
