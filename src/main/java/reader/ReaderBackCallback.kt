package reader

import androidx.activity.OnBackPressedCallback

/** The reader's back handling: enabled while something of the reader is to be closed first. */
class ReaderBackCallback(private val onBack: () -> Unit) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() = onBack()
}
