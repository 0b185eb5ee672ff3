package app.plaza

import android.widget.EditText
import android.widget.TextView

/** The plaza compose screen: its views and its send button's state. */
interface Page {
    val binding: Binding

    fun getString(resId: Int, vararg formatArgs: Any?): String

    /** Enables sending when there is text and no upload runs. */
    fun updateSendState(hasText: Boolean, uploading: Boolean)

    interface Binding {
        val attachedCount: TextView
        val input: EditText
    }
}
