package app.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.flow.FeedItem
import chat.ChatAdapter
import ceui.pixiv.chat.api.ChatRoomIds
import ceui.pixiv.chat.api.ShaftChatGateway
import ceui.pixiv.pshaft.R
import common.AppContext
import androidx.room.e1_2
import app.tasks.MultiListener
import databinding.FragmentChatBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import session.SessionHolder
import timber.log.Timber

/**
 * The chat screen of one room (TemplateActivity's "聊天-全员公屏" for the global room, "聊天室"
 * with a chatPeerUid extra for the direct messages with that user): the room's history, newest at
 * the bottom and older pages as the list scrolls up, the messages that arrive over the chat
 * gateway, a text input that sends through the gateway, and an emoji panel under the input that
 * the emoji button opens and closes in place of the keyboard. Read messages are marked read. A long
 * press on a message opens its menu ([MessageMenuDialog]).
 */
class ChatFragment : Fragment() {

    private var _binding: FragmentChatBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    val binding: FragmentChatBinding
        get() = checkNotNull(_binding)

    val viewModel: FeedItem by lazy { ViewModelProvider(this)[FeedItem::class.java] }

    /** Messages that arrived while the list was scrolled away from the newest. */
    @JvmField
    /** The input panel, when the screen has one; a reply opens it (else the message input is focused). */
    var inputPanel: InputPanel? = null

    @JvmField
    var unreadCount = 0

    /** Whether the list follows new messages (it is at the newest one). */
    @JvmField
    var autoScroll = true

    /** Whether a history page is being loaded. */
    @JvmField
    var isLoadingHistory = false

    /** The local key of the newest message shown, to tell new arrivals from older pages. */
    @JvmField
    var headMessageId: String? = null

    private val adapter = ChatAdapter { MessageMenuDialog.newInstance(it.localKey).show(childFragmentManager, MessageMenuDialog.RESULT_KEY) }

    /** The room that the arguments name: the global room, or the direct messages with chatPeerUid. */
    val room: String
        get() {
            val peer = peerUid
            return if (peer > 0L) ChatRoomIds.oneOnOneThreadId(SessionHolder.currentUserId(), peer) else ChatRoomIds.ROOM_GLOBAL
        }

    private val peerUid: Long
        get() = if (arguments?.getString(ARG_DATA_TYPE) == DATA_TYPE_ROOM) arguments?.getLong(ARG_PEER_UID, 0L) ?: 0L else 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentChatBinding.inflate(inflater, container, false)
        _binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = binding.recyclerView
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, true)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                autoScroll = manager.findFirstVisibleItemPosition() <= 0
                if (autoScroll && unreadCount > 0) scrollToBottom()
                // The list is reversed: its last position is the oldest message, at the top.
                if (!isLoadingHistory && viewModel.nextBefore != null &&
                    manager.findLastVisibleItemPosition() >= adapter.itemCount - 1
                ) {
                    viewLifecycleOwner.lifecycleScope.launch { loadMessages(this@ChatFragment) }
                }
            }
        })
        binding.btnEmoji.setOnClickListener { toggleEmojiPanel() }
        // Going back to typing closes the panel, so the keyboard takes its place.
        binding.etInput.setOnClickListener { setEmojiPanelShown(false) }
        binding.btnSend.setOnClickListener(ComposeClickListener(this, 0))
        binding.newMessagesBadge.setOnClickListener(ComposeClickListener(this, 2))
        // A message menu's Copy, Reply, Forward or Delete (MultiListener's chat case).
        childFragmentManager.setFragmentResultListener(MessageMenuDialog.RESULT_KEY, viewLifecycleOwner, MultiListener(14, this))

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            updateHeader(this@ChatFragment)
            reconnect(this@ChatFragment)
            loadInitial(this@ChatFragment)
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.store.messages.collect(e1_2(list.layoutManager, this@ChatFragment, adapter, binding, 3))
            }
        }
    }

    /** Sends [text] and, once it is on its way, clears the input and shows the newest messages. */
    suspend fun send(text: String) {
        if (viewModel.send(text)) {
            _binding?.etInput?.setText("")
            scrollToBottom()
        } else {
            AppContext.showToast(getString(R.string.chat_send_failed))
        }
    }

    /** Shows the newest message, hides the new messages badge and marks the room read. */
    fun scrollToBottom() {
        val b = _binding ?: return
        b.recyclerView.scrollToPosition(0)
        autoScroll = true
        unreadCount = 0
        b.newMessagesBadge.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch { markAllRead(this@ChatFragment) }
    }

    /** Opens the emoji panel (hiding the keyboard) or closes it (showing the keyboard again). */
    fun toggleEmojiPanel() {
        setEmojiPanelShown(binding.emojiPanel.visibility != View.VISIBLE)
    }

    private fun setEmojiPanelShown(shown: Boolean) {
        val input = binding.etInput
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (shown) {
            imm.hideSoftInputFromWindow(input.windowToken, 0)
            binding.emojiPanel.visibility = View.VISIBLE
            binding.recyclerView.scrollToPosition(0)
        } else if (binding.emojiPanel.visibility == View.VISIBLE) {
            binding.emojiPanel.visibility = View.GONE
            input.requestFocus()
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val ARG_DATA_TYPE = "dataType"
        const val ARG_PEER_UID = "chatPeerUid"

        /** TemplateActivity's dataType of the global room. */
        const val DATA_TYPE_GLOBAL = "聊天-全员公屏"

        /** TemplateActivity's dataType of a direct-message room (with [ARG_PEER_UID]). */
        const val DATA_TYPE_ROOM = "聊天室"

        /** Messages per history page. */
        const val PAGE_SIZE = 30

        private const val TAG = "Chat-Screen"

        /** Opens the room and loads its newest history page, then marks it read. */
        @JvmStatic
        suspend fun loadInitial(owner: ChatFragment) {
            owner.viewModel.open(owner.room)
            if (!owner.viewModel.historyStarted) {
                fetchHistory(owner, owner.room, null, PAGE_SIZE)
            }
            markAllRead(owner)
        }

        /**
         * Loads the history page of [limit] messages older than [before] (the newest when null);
         * false when it failed. A failure shows a message and leaves the list as it was.
         */
        @JvmStatic
        suspend fun fetchHistory(owner: ChatFragment, room: String?, before: Long?, limit: Int?): Boolean {
            owner.isLoadingHistory = true
            return try {
                owner.viewModel.loadHistory(before, limit ?: PAGE_SIZE)
                true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag(TAG).w(e, "history of %s", room ?: owner.room)
                AppContext.showToast(AppContext.getContext().getString(R.string.chat_history_failed))
                false
            } finally {
                owner.isLoadingHistory = false
            }
        }

        /** Loads the next older history page, if there is one; false when there is none or it failed. */
        @JvmStatic
        suspend fun loadMessages(owner: ChatFragment): Boolean {
            val before = owner.viewModel.nextBefore ?: return false
            if (owner.isLoadingHistory) return false
            return fetchHistory(owner, owner.room, before, PAGE_SIZE)
        }

        /**
         * After a new message ([newest]) came in: follows it when the list is at the newest message
         * (and marks the room read), else counts it on the new messages badge.
         */
        @JvmStatic
        suspend fun refreshUnread(owner: ChatFragment, newest: Any?) {
            val b = owner._binding ?: return
            if (owner.autoScroll) {
                owner.scrollToBottom()
            } else {
                owner.unreadCount++
                b.newMessagesBadge.visibility = View.VISIBLE
                b.newMessagesBadge.text = owner.getString(R.string.chat_new_messages, owner.unreadCount)
            }
        }

        /** Marks the room read up to its newest message; a failure is only logged. */
        @JvmStatic
        suspend fun markAllRead(owner: ChatFragment) {
            try {
                owner.viewModel.markRead()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag(TAG).w(e, "mark read of %s", owner.viewModel.room)
            }
        }

        /** Sends the input's text (trimmed); nothing when it is blank. */
        @JvmStatic
        suspend fun sendMessage(owner: ChatFragment) {
            val text = owner._binding?.etInput?.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) owner.send(text)
        }

        /** Opens the chat gateway (and its always-on collectors), if it is not open already. */
        @JvmStatic
        suspend fun reconnect(owner: ChatFragment) {
            ShaftChatGateway.start()
        }

        /** Shows the room's title. */
        @JvmStatic
        suspend fun updateHeader(owner: ChatFragment) {
            val b = owner._binding ?: return
            val peer = owner.peerUid
            b.chatTitle.text = if (peer > 0L) {
                owner.getString(R.string.chat_room_dm_title, peer)
            } else {
                owner.getString(R.string.chat_room_global_title)
            }
        }
    }
}

/** The chat screen's input panel; [activate] opens it and focuses its input. */
fun interface InputPanel {
    fun activate()
}
