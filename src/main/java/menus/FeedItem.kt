package menus

import androidx.fragment.app.Fragment
import app.dialog.DialogHandle
import dialogs.DialogConfig
import app.dialog.ThemedDialogBuilder

/** Menus shown over a page. */
object FeedItem {
    private val shown = HashMap<String, DialogHandle>()

    /**
     * Shows a menu over [fragment] whose items [block] adds to the dialog builder; while the menu
     * named [tag] is up, another tap doesn't open a second one.
     */
    @JvmStatic
    fun showMenu(fragment: Fragment, tag: String, block: (ThemedDialogBuilder) -> Unit) {
        if (shown[tag]?.isShowing == true) return
        val builder = DialogConfig(fragment.requireContext(), 0)
        block(builder)
        val dialog = builder.show()
        shown[tag] = dialog
        dialog.setOnDismissListener { if (shown[tag] === dialog) shown.remove(tag) }
    }
}
