// Stands in for the page-transformer base of a view-pager transforms library (not served): a
// ViewPager.PageTransformer that hands each page and its position to c.
package t8;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class a_2 implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        c(page, position);
    }

    /** Transforms page for its position: 0 in the middle, -1 one page left, 1 one page right. */
    public abstract void c(View page, float position);
}
