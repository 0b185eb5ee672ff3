/*
 * Shows the chat room list as a scrolling column of text rows. ListModel starts with a single
 * global entry. It then loads up to 50 conversations for the current user and replaces that entry
 * with rows built from the loaded conversations. A failed load is logged and the starting entry
 * stays. onCreateView collects the state for the view's lifecycle and rebuilds every row on each
 * emission. Each row's tap goes to a function built from the same m_2 call that openRoom uses.
 */
package chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.chat.ChatScope
import app.chat.MessagePreviews
import app.chat.TaskGroup
import ceui.pixiv.chat.api.ChatConversationsRepository
import androidx.room.m_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import rooms.RoomState
import session.SessionHolder
import timber.log.Timber

/** The chat room list: the global room first; a tap opens the room and clears its unread count (androidx.room.m_2 case 20). */
class ChatStore : Fragment() {

    /** The list's rows: the signed-in user's conversations, loaded from the chat's HTTP API. */
    class ListModel : ViewModel() {
        /**
         * This seed lets the list show the global room before the load ends, and keeps it there
         * when the load fails.
         */
        val state = MutableStateFlow(RoomState(listOf(Entry(Entry.Kind.Global, "global", title = "全员公屏"))))

        init {
            viewModelScope.launch {
                // runCatching turns any thrown error into a logged warning. A null result ends the
                // coroutine and leaves the seed in place.
                val loaded = runCatching { ChatConversationsRepository().load(SessionHolder.currentUserId(), null, 50) }
                    .onFailure { Timber.w(it, "conversations") }
                    .getOrNull() ?: return@launch
                // Replaces the whole list, so a global row remains only if the server returns one.
                state.value = RoomState(loaded.items.map { item ->
                    val global = item.kind == "global"
                    // The arguments are, in order, the kind, room id, peer uid, title, unread
                    // count and preview. A missing peer name falls back to the room id, and a null
                    // unread count becomes 0.
                    Entry(
                        if (global) Entry.Kind.Global else Entry.Kind.Direct,
                        item.room_id,
                        item.peer_uid,
                        if (global) "全员公屏" else item.peer_display_name ?: item.room_id,
                        item.unread_count ?: 0,
                        item.last_message?.takeIf { it.text != null }?.let {
                            // The preview exists only when the last message has text, and its
                            // scope follows the room kind.
                            TaskGroup(it.text, it.display_name, it.uid, if (global) ChatScope.GLOBAL else ChatScope.ONE_ON_ONE)
                        },
                    )
                })
            }
        }
    }

    /**
     * The ViewModel is scoped to the fragment, so the load in init runs once per model, not once
     * per recreated view.
     */
    private val model: ListModel by viewModels()

    fun chatViewModel(): ListModel = model

    /** Opens the room of [entry] (androidx.room.m_2 case 20). */
    fun openRoom(entry: Entry) {
        m_2(1, this, ChatStore::class.java, "openRoom", "openRoom(Lchat/Entry;)V", 0, 20)(entry)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        // Built once per view and shared by every row.
        val open = m_2(1, this, ChatStore::class.java, "openRoom", "openRoom(Lchat/Entry;)V", 0, 20)
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            model.state.collect { state ->
                list.removeAllViews()
                for (row in state.entries) {
                    // Each state entry must be an Entry; any other type throws ClassCastException.
                    val entry = row as Entry
                    val text = TextView(requireContext())
                    val pad = (16 * resources.displayMetrics.density).toInt()
                    text.setPadding(pad, pad, pad, pad)
                    // For example, a room titled "Room" with 3 unread messages reads "Room (3)",
                    // and with 0 unread it shows the title alone.
                    text.text = if (entry.unreadCount > 0) "${entry.title} (${entry.unreadCount})" else entry.title
                    // The last message under the title ("You: …" for one's own, "name: …" in the global room).
                    entry.preview?.let { MessagePreviews.formatHeader(requireContext(), it) }?.takeIf { it.isNotEmpty() }
                        ?.let { text.append("\n" + it) }
                    text.setOnClickListener { open(entry) }
                    list.addView(text)
                }
            }
        }
        // The ScrollView lets lists taller than the screen scroll.
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
