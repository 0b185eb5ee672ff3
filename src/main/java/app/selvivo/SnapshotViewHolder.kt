package app.selvivo

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * The screen that shows ErrorDialogLambda's failure dialog (a fragment whose body the tree does
 * not hold). Its dialog's confirm button (MultiHandler kind 8) reads [NAMES] and drops it: the
 * static table that Kotlin gives a class with delegated properties.
 */
open class SnapshotViewHolder : Fragment() {
    companion object {
        /** The fragment's delegated properties; none of them is in the tree. */
        @JvmField
        val NAMES: Array<KProperty<*>> = emptyArray()
    }
}
