package chat

import android.view.View
import app.chat.ChatFragment
import ceui.pixiv.pshaft.R
import databinding.FragmentChatBinding

/**
 * Runs once a new message list is shown: when a new message arrived at the head (not a page of
 * history), follows it if the list was near the top, else counts it on the new messages badge.
 */
class SubmitCallback(
    private val binding: FragmentChatBinding,
    private val fragment: ChatFragment,
    private val nearTop: Boolean,
    private val loadingHistory: Boolean,
    private val messages: List<*>,
    private val headChanged: Boolean,
) : Runnable {
    override fun run() {
        if (!headChanged || loadingHistory || messages.isEmpty()) return
        if (nearTop) {
            binding.recyclerView.scrollToPosition(0)
        } else {
            fragment.unreadCount++
            binding.newMessagesBadge.visibility = View.VISIBLE
            binding.newMessagesBadge.text = fragment.getString(R.string.chat_new_messages, fragment.unreadCount)
        }
    }
}
