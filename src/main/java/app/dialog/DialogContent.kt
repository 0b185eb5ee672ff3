package app.dialog

import android.content.Context
import android.view.View

/** A themed dialog whose content is the view that [createView] makes. */
abstract class DialogContent(context: Context) : ThemedDialogBuilder(context) {

    /** The dialog's content view, in [root] of [dialog]. */
    abstract fun createView(dialog: DialogHandle, root: HitSpan, context: Context): View

    override fun createContentView(dialog: DialogHandle, con: HitSpan, con2: Context): View? =
        createView(dialog, con, con2)
}
