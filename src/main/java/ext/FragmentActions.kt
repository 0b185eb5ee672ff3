package ext

import androidx.fragment.app.Fragment
import timber.log.Timber

/** Runs a fragment's UI action (a menu, a dialog) while the fragment is added and its state not saved. */
object FragmentActions {
    @JvmStatic
    fun launch(fragment: Fragment, tag: String, action: () -> Unit) {
        if (!fragment.isAdded || fragment.isStateSaved) {
            Timber.tag(tag).d("skipped: fragment not ready")
            return
        }
        action()
    }
}
