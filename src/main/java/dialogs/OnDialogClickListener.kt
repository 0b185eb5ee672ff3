package dialogs

/** A button's listener of an [AppDialog]: it gets the dialog, so that it can dismiss it. */
fun interface OnDialogClickListener {
    fun onClick(dialog: AppDialog)
}
