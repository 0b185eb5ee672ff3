package holders

import androidx.recyclerview.widget.RecyclerView

/** Holds a list view while it is shown ([recyclerView] null otherwise). */
open class ListHolder {
    var recyclerView: RecyclerView? = null
}
