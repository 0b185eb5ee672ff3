package review

import androidx.fragment.app.DialogFragment

/** The dialog that asks for a store review; n1 closes it once the review flow ends or fails. */
class ReviewDialog : DialogFragment() {
    fun n1() {
        dismissAllowingStateLoss()
    }
}
