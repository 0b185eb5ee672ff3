package app.selvivo

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * The screen that shows ErrorDialogLambda's failure dialog (a fragment whose body the tree does
 * not hold). Its dialog's confirm button (MultiHandler kind 8) reads [NAMES] and drops it: the
 * static table that Kotlin gives a class with delegated properties.
 */
open class SnapshotViewHolder : Fragment() {
    /** The id of the request whose failure [applyState] records. */
    var requestId: Int = 0

    /** The last state given to [applyState] (a failure: SpinnerSelectListener). */
    var state: Any? = null

    fun applyState(state: Any) {
        this.state = state
    }

    companion object {
        /** The fragment's delegated properties; none of them is in the tree. */
        @JvmField
        val NAMES: Array<KProperty<*>> = emptyArray()
    }
}
