package app.view

import android.view.View

/** Sets [block] as this view's click listener; it gets the tapped view. */
fun View.onClick(block: (View) -> Unit) {
    setOnClickListener(block)
}
