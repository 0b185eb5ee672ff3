package selection

/** Told of the picked entry of a tab or list selector. */
interface SelectionListener {
    fun onItemSelected(position: Int, text: CharSequence)
}

/** Told when a view is attached to its window. */
interface AttachCallback {
    fun onViewAttachedToWindow()
}
