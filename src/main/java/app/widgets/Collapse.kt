package app.widgets

import android.view.View

/** Folds a block away (out of the layout). */
fun View.collapse() {
    visibility = View.GONE
}
