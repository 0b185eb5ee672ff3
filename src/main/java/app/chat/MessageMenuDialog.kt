/*
 * Builds a popup column of four tappable labels for one message, whose local key comes in through
 * the arguments that newInstance sets. A tap goes to MenuClickListener, which calls onMenuAction
 * with the picked action; that posts the action and key as the result and closes the dialog.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ceui.pixiv.pshaft.R

/**
 * A chat message's menu: Copy, Reply, Forward and Delete ([MenuClickListener] kinds 0 to 3), each
 * handing its action and the message's local key to the chat screen as the result [RESULT_KEY].
 */
class MessageMenuDialog : DialogFragment(), MessageMenu {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16dp turned into pixels for each label's padding; at density 2.0 this gives 32 px.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Each label's index in this list becomes its MenuClickListener kind, so this order fixes
        // Copy at 0 through Delete at 3.
        listOf(R.string.chat_copy, R.string.chat_reply, R.string.chat_forward, R.string.chat_delete).forEachIndexed { kind, label ->
            column.addView(TextView(context).apply {
                setText(label)
                setPadding(pad, pad, pad, pad)
                setOnClickListener(MenuClickListener(this@MessageMenuDialog, kind))
            })
        }
        return column
    }

    override fun onMenuAction(action: String) {
        // The result goes to parentFragmentManager, which is ChatFragment's childFragmentManager,
        // where ChatFragment listens for RESULT_KEY. requireArguments throws unless newInstance
        // built the dialog.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf("action" to action, "localKey" to requireArguments().getString("localKey")))
        dismiss()
    }

    companion object {
        const val RESULT_KEY = "chat_message_menu"

        fun newInstance(localKey: String) = MessageMenuDialog().apply { arguments = bundleOf("localKey" to localKey) }
    }
}
