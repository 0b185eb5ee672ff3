package widget

import adapter.ItemAdapter
import androidx.viewpager2.widget.ViewPager2

/** Marks the page that a pager settles on as the selected row of [adapter]. */
class PageChangeAdapterCallback(private val adapter: ItemAdapter) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        adapter.select(position)
    }
}
