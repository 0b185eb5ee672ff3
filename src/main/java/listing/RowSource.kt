package listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A row callback that also tells which rows it serves and how their views are made. */
interface RowSource {
    /** The exact class of the rows; null while the row type is unknown (the binder then draws nothing). */
    fun rowClass(): Class<*>?

    fun inflateRow(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewBinding
}
