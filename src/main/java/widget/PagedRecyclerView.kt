package widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A RecyclerView that pages: when a scroll comes to rest, [pageChangeCallback] hears the first
 * visible position as the selected page ([scrollListener] does this once it is added).
 */
class PagedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    val scrollListener: OnScrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != SCROLL_STATE_IDLE) return
            val position = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
            if (position != NO_POSITION) pageChangeCallback?.onPageSelected(position)
        }
    }
}
