package gallery

import androidx.lifecycle.ViewModel

/** Holds the items of a list screen. */
open class ListModel : ViewModel() {
    @JvmField
    val items: MutableList<Any?> = ArrayList()
}
