package app.artwork

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing of the artwork list: [space] px below every row; rows that take one of [spanCount]
 * columns also get half of it on each side. [kind] 0 is the only form in use.
 */
class PageSpacingDecoration(val space: Int, val spanCount: Int, val kind: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (!params.isFullSpan && spanCount > 1) {
            outRect.left = space / 2
            outRect.right = space / 2
        }
    }
}
