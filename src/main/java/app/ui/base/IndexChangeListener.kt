package app.ui.base

import androidx.viewpager2.widget.ViewPager2

/** A ViewPager2 page callback that hears only which page became the selected one. */
abstract class IndexChangeListener : ViewPager2.OnPageChangeCallback() {

    /** Page [index] is now the selected page. */
    abstract fun onIndexChanged(index: Int)

    override fun onPageSelected(position: Int) = onIndexChanged(position)
}
