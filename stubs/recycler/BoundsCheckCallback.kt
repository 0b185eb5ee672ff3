// Stands in for RecyclerView's package-private ViewBoundsCheck.Callback: the parent's bounds and
// its children's decorated edges along one axis.
package recycler

import android.view.View

/** Bounds along one axis of a list and its children. */
interface BoundsCheckCallback {

    /** Where the parent's content starts. */
    val startBound: Int

    /** Where the parent's content ends. */
    val endBound: Int

    /** The child's start edge, margin included. */
    fun getViewTopMargin(view: View?): Int

    /** The child's end edge, margin included. */
    fun getViewBottomMargin(view: View?): Int

    fun getChildViewAt(index: Int): View
}
