package watchlater

import androidx.fragment.app.Fragment
import app.network.response.Illust

/** One page of the watch-later screen: the works it lists. */
class WatchLaterListFragment : Fragment() {
    @JvmField val items = ArrayList<Illust>()

    fun currentItems(): List<Illust> = items
}
