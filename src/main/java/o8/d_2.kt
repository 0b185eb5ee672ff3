package o8

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.DialogHandle
import app.dialog.DialogItemListener
import ceui.pixiv.pshaft.R

/**
 * A dialog whose content is one text input, [h], under a title and above its actions. (It does
 * not build on app.dialog.ThemedDialogBuilder, which is not in the build yet.)
 */
class d_2(private val context: Context) {

    @JvmField
    val h: TextView = EditText(context)

    private var title: String? = null
    private val actions = ArrayList<Pair<String, DialogItemListener?>>()

    /** Sets the title from a string resource. */
    fun h(resId: Int) {
        title = context.getString(resId)
    }

    /** Adds an action labelled from a string resource; [style] is the action's look. */
    fun a(resId: Int, style: Int, listener: DialogItemListener?) {
        actions.add(context.getString(resId) to listener)
    }

    /** Builds and shows the dialog. */
    fun i(): DialogHandle {
        val dialog = DialogHandle(context, R.style.ThemeOverlay_Wit_Dialog)
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad / 2)
        }
        title?.let { root.addView(TextView(context).apply { text = it; textSize = 18f }) }
        root.addView(h)
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        for ((label, listener) in actions) {
            row.addView(Button(context).apply {
                text = label
                setOnClickListener { if (listener != null) listener.onSelected(dialog) else dialog.dismiss() }
            })
        }
        root.addView(row)
        dialog.setContentView(root)
        dialog.show()
        return dialog
    }
}
