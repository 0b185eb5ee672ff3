package actions

import app.dialog.DialogHandle
import app.dialog.DialogItemListener
import plaza.PlazaComposeFragment

/** A dialog action that reads the input dialog's text; kind 3 attaches the illust of that id. */
class DialogInputAction(
    @JvmField val builder: o8.d_2,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : DialogItemListener {
    override fun onSelected(dialog: DialogHandle) {
        // Text that is not a positive number attaches nothing; the dialog closes either way.
        val id = builder.h.text.toString().trim().toLongOrNull()
        if (id != null && id > 0) (target as PlazaComposeFragment).attachIllust(id)
        dialog.dismiss()
    }
}
