package app.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The frame that the themed dialog is given: it holds the root container [child] at [lp]. */
class PagingRepository(context: Context, child: View, lp: FrameLayout.LayoutParams) : FrameLayout(context) {
    init {
        addView(child, lp)
    }
}
