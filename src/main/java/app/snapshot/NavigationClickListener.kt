package app.snapshot

import android.view.View

/** The snapshot manager's toolbar navigation by [kind]: 0 and 1 go back, 2 leaves selection mode. */
class NavigationClickListener(private val fragment: SnapshotManagerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> fragment.exitSelectionMode()
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
