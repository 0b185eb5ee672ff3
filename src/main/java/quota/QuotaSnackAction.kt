package quota

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The quota snack bar's action by [kind]; 0 clears the notice (the bar dismisses itself after
 * its action). It does not open the plans screen (TemplateActivity's "借号用量").
 */
class QuotaSnackAction(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) QuotaEvents.latest.value = null
    }
}
