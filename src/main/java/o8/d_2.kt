package o8

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dialog.DialogHandle
import app.dialog.DialogItemListener
import app.dialog.HitSpan
import app.dialog.ThemedDialogBuilder

/** The app's text-input dialog: its content is one text input, [h], under a title and above its actions. */
class d_2(context: Context) : ThemedDialogBuilder(context) {

    @JvmField
    val h: TextView = EditText(context)

    /** Sets the title from a string resource. */
    fun h(resId: Int) = setTitle(resId)

    /** Adds an action labelled from a string resource; [style] is the action's look. */
    fun a(resId: Int, style: Int, listener: DialogItemListener?) = addItemFromResource(resId, style, listener)

    /** Builds and shows the dialog. */
    fun i(): DialogHandle = show()

    override fun createContentView(dialog: DialogHandle, con: HitSpan, con2: Context): View = h
}
