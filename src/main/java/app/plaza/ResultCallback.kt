package app.plaza

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A screen over a [ResultViewModel] with a back, a send and a retry button (the kinds 0, 1 and 2 of
 * [RefreshCallback]).
 */
abstract class ResultCallback(@LayoutRes layout: Int) : Fragment(layout) {

    abstract val viewModel: ResultViewModel

    /** The send button: sends what the screen's input box holds. */
    abstract fun onSendClicked()
}
