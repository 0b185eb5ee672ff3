package dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** The app's plain dialog: a title, a message, a list of items and a row of buttons (see [DialogBuilder]). */
class AppDialog(context: Context) : Dialog(context) {

    private val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad / 2)
    }
    private val message = TextView(context)

    init {
        setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Fills the dialog from [builder]. */
    fun bind(builder: DialogBuilder) {
        builder.title?.let { setTitle(it) }
        root.addView(message)
        message.visibility = android.view.View.GONE
        builder.view?.let { root.addView(it) }
        builder.items.forEachIndexed { index, item ->
            root.addView(TextView(context).apply {
                text = item
                textSize = 16f
                setPadding(0, 24, 0, 24)
                setOnClickListener { builder.onItem?.onClick(this@AppDialog, index) }
            })
        }
        if (builder.buttons.isNotEmpty()) {
            val row = LinearLayout(context).apply { gravity = Gravity.END }
            for (button in builder.buttons) {
                row.addView(TextView(context).apply {
                    text = button.text
                    setPadding(24, 24, 24, 24)
                    setOnClickListener {
                        val listener = button.listener
                        if (listener != null) listener.onClick(this@AppDialog, button.which) else dismiss()
                    }
                })
            }
            root.addView(row)
        }
    }

    /** Shows [text] above the items (used for progress text). */
    fun setMessage(text: CharSequence?) {
        message.text = text
        message.visibility = if (text.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }
}
