package chat

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.TextViewHolder
import ceui.pixiv.chat.data.ChatMessageEntity
import ceui.pixiv.chat.data.DeliveryStatus
import session.SessionHolder

/**
 * The chat screen's message rows: the sender's name and the text (the quoted message first, for a
 * reply), the user's own messages at the end side, with a mark while sending or when it failed. A long
 * press on a row hands its message to [onLongPress].
 */
class ChatAdapter(private val onLongPress: (ChatMessageEntity) -> Unit = {}) : ListAdapter<ChatMessageEntity, TextViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val text = TextView(parent.context)
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, parent.resources.displayMetrics).toInt()
        text.setPadding(pad, pad / 2, pad, pad / 2)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TextViewHolder(text)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val m = getItem(position)
        holder.text.gravity = if (m.uid == SessionHolder.currentUserId()) Gravity.END else Gravity.START
        holder.text.text = rowText(m)
        holder.text.setOnLongClickListener { onLongPress(m); true }
    }

    /** Shows [list] (rows of [ChatMessageEntity]), then runs [done]. */
    @Suppress("UNCHECKED_CAST")
    fun submit(list: List<*>, done: Runnable) = submitList(list as List<ChatMessageEntity>, done)

    companion object {

        /** The text of [m]'s row. */
        @JvmStatic
        fun rowText(m: ChatMessageEntity): String = buildString {
            if (m.replyToCmid != null) {
                append("> ").append(m.replyToDisplayName ?: m.replyToUid?.toString() ?: "").append(": ")
                append(m.replyToText ?: "").append('\n')
            }
            append(m.displayName ?: m.uid.toString()).append(": ")
            append(m.text ?: m.illustId?.let { "#$it" } ?: "")
            when (m.state) {
                DeliveryStatus.Sending -> append(" …")
                DeliveryStatus.Failed -> append(" !")
                DeliveryStatus.Delivered -> Unit
            }
        }

        private val DIFF = object : DiffUtil.ItemCallback<ChatMessageEntity>() {
            override fun areItemsTheSame(a: ChatMessageEntity, b: ChatMessageEntity) = a.localKey == b.localKey
            override fun areContentsTheSame(a: ChatMessageEntity, b: ChatMessageEntity) = a == b
        }
    }
}
