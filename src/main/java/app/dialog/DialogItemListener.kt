package app.dialog

/** What a [DialogItem]'s button does when clicked, given the dialog that shows it. */
fun interface DialogItemListener {
    fun onSelected(dialog: DialogHandle)
}
