package callbacks

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

/** An action on a shown dialog; [kind] 29 dismisses it (the date jump's locating dialog) while [host] is alive. */
class DialogAction(
    private val dialog: Dialog,
    private val kind: Int,
    private val host: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        if (kind == 29 && dialog.isShowing && !host.isFinishing && !host.isDestroyed) {
            dialog.dismiss()
        }
    }
}
