package app.cell

import android.view.View
import androidx.fragment.app.Fragment

/** Click listeners chosen by [kind]; kind 11 is a screen's toolbar navigation: back from [target], a Fragment. */
class ClickDispatcher(private val kind: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            11 -> (target as Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
