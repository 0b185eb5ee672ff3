/*
 * Hosts the watch-later screen in a plain FrameLayout built in code. On the first creation only,
 * it adds the list fragment as child page "f0", which pageAt(0) finds later.
 */
package continuation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ceui.pixiv.pshaft.R
import watchlater.WatchLaterListFragment

/** The watch-later screen: its pages are child fragments tagged "f" + index; page 0 is the list. */
class WatchLaterFragment : Fragment() {

    fun pageAt(index: Int): Fragment? = childFragmentManager.findFragmentByTag("f$index")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        // The child transaction in onViewCreated looks up its container by this id.
        root.id = R.id.container
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a restore the fragment manager already holds "f0", so the list is added only once.
        if (pageAt(0) == null) {
            childFragmentManager.beginTransaction().add(R.id.container, WatchLaterListFragment(), "f0").commit()
        }
    }
}
