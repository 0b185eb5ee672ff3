package dialog

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.DialogHandle
import app.dialog.DialogItemListener

/** A message dialog with a title, a message and a row of actions ([kind] 0: the plain one). */
class ActionDialogBuilder(val context: Context, val kind: Int) {
    var title: String? = null
    var message: String? = null
    val actions = ArrayList<Triple<String, Int, DialogItemListener>>()

    /** Adds a button labelled [label]; [style] 1 is a text button. */
    fun addAction(label: String, style: Int, listener: DialogItemListener) {
        actions.add(Triple(label, style, listener))
    }
}

/** Builds the dialog of an [ActionDialogBuilder]; each action gets the dialog to dismiss it. */
object ActionDialogs {
    fun create(builder: ActionDialogBuilder): DialogHandle {
        val ctx = builder.context
        val dialog = DialogHandle(ctx, 0)
        val pad = (24 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad / 2) }
        builder.title?.let { dialog.setTitle(it); root.addView(TextView(ctx).apply { text = it; textSize = 18f }) }
        builder.message?.let { root.addView(TextView(ctx).apply { text = it }) }
        val row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
        for ((label, _, listener) in builder.actions) {
            row.addView(Button(ctx).apply { text = label; setOnClickListener { listener.onSelected(dialog) } })
        }
        root.addView(row)
        dialog.setContentView(root)
        return dialog
    }
}
