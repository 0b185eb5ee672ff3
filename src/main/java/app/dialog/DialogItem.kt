package app.dialog

/**
 * One action button of a [ThemedDialogBuilder] dialog: its label, its style (0 bold, 2 danger
 * colour) and the listener that the button's click hands the dialog to.
 */
class DialogItem {
    @JvmField
    var label: CharSequence? = null

    @JvmField
    var style: Int = 0

    @JvmField
    var listener: DialogItemListener? = null
}
