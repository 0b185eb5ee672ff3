package app.artwork

import android.view.View
import ceui.pixiv.pshaft.R
import common.AppContext

/**
 * Clicks of the artwork screen, by [kind]: 1 the star in snapshot mode (a snapshot is read-only),
 * 2 and 3 the toolbar's back (snapshot and network mode), 4 the page status row's retry.
 */
class FragmentClickListener(val fragment: ArtworkFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> AppContext.showToast(R.string.snapshot_unsupported_toast)
            2, 3 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            4 -> fragment.retryController.retry()
            else -> throw IllegalArgumentException("FragmentClickListener kind $kind")
        }
    }
}
