package app.chat.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ChatFragment
import ceui.lisa.network.ShaftApiV2Client
import ceui.pixiv.chat.api.ChatApiHolder
import ceui.pixiv.chat.api.ChatReplyRef
import ceui.pixiv.chat.api.ChatServiceLocator
import ceui.pixiv.chat.api.ChatUnit
import ceui.pixiv.chat.api.HttpChatHistorySource
import ceui.pixiv.chat.api.MarkReadRequest
import ceui.pixiv.chat.api.ShaftChatGateway
import ceui.pixiv.chat.data.ChatMessageEntity
import ceui.pixiv.chat.data.DeliveryStatus
import app.ui.state.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import session.SessionHolder
import java.util.UUID

/**
 * The chat screen's state for one room: its messages (history pages, messages arriving over the
 * gateway, the user's own sends), the message being replied to, and the screen's action events.
 */
class FeedItem : ViewModel() {

    /** The room shown; set once by [open]. */
    var room: String = ""
        private set

    /** The messages of the room, newest first. */
    @JvmField
    val store = MessageStore()

    /** The message that the next send replies to, if any. */
    @JvmField
    val replyTarget = MutableStateFlow<ChatMessageEntity?>(null)

    /** Who is typing in the room now ([TypingState.IDLE] when nobody). */
    @JvmField
    val typingState = MutableStateFlow(TypingState.IDLE)

    /** The state of the history load in progress, if any. */
    @JvmField
    val loadState = MutableStateFlow<UiState?>(null)

    /** Fired by the compose bar's action button. */
    @JvmField
    val actionEvents = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)

    /** The `before` key of the next older history page; null when the oldest page is loaded. */
    var nextBefore: Long? = null
        private set

    /** Whether the first history page was asked for. */
    var historyStarted = false
        private set

    private var arrivals: Job? = null

    /** The signed-in user, whose own typing is not shown. */
    val uid: Long get() = SessionHolder.currentUserId()

    /** The gateway's frames, of which [chatClient] gives a room's messages. */
    val chatClient get() = ShaftChatGateway.stream

    /** Who is typing, in every room. */
    val events get() = ShaftChatGateway.stream.typingFrames

    /** Where the room's stored messages are read ([ChatServiceLocator.messageDao]). */
    val repository get() = ChatServiceLocator

    /**
     * Shows [room] and starts taking in the messages that arrive in it over the gateway, and who
     * is typing in it ([typingState]) (once).
     */
    fun open(room: String) {
        if (arrivals != null) return
        this.room = room
        arrivals = viewModelScope.launch { ChatSessionLambda(this@FeedItem, 2).invoke() }
        viewModelScope.launch { CollectChatLambda(this@FeedItem).invoke() }
    }

    /**
     * Loads the page of at most [limit] messages older than [before] (the newest when null) into
     * the store; returns how many messages it held.
     */
    suspend fun loadHistory(before: Long?, limit: Int): Int {
        historyStarted = true
        val page = HttpChatHistorySource().loadPage(room, before, limit)
        store.upsert(page.items.map(::toEntity))
        nextBefore = page.next_before
        return page.items.size
    }

    /** Loads the newest page of the room. */
    suspend fun loadInitial(): Int = loadHistory(null, ChatFragment.PAGE_SIZE)

    /** Loads the newest page again. */
    suspend fun reload(): Int = loadInitial()

    /**
     * Tells the server that the user read the room up to its newest message with a server id;
     * false when nobody is signed in or no such message is held.
     */
    suspend fun markRead(): Boolean {
        val uid = SessionHolder.currentUserId()
        val signed = ShaftApiV2Client.signedHeadersFor(uid) ?: return false
        val lastId = store.messages.value.mapNotNull { it.serverId }.maxOrNull() ?: return false
        ChatApiHolder.getApi().markConversationRead(room, signed.third, MarkReadRequest(uid, signed.second, lastId))
        return true
    }

    /**
     * Sends [text] through the gateway, replying to [replyTarget] if set. The message shows at
     * once as sending; the gateway's echo (same client id) marks it delivered. False when the
     * gateway is not connected (the message then shows as failed).
     */
    fun send(text: String): Boolean {
        val uid = SessionHolder.currentUserId()
        val clientMsgId = UUID.randomUUID().toString()
        val target = replyTarget.value
        val replyTo = target?.clientMsgId?.let { ChatReplyRef(target.uid, it, target.displayName, target.text) }
        val pending = ChatMessageEntity(
            clientMsgId, null, clientMsgId, uid, room, SessionHolder.currentSession()?.user?.name, text, null,
            System.currentTimeMillis(), DeliveryStatus.Sending,
            replyTo?.uid, replyTo?.clientMsgId, replyTo?.displayName, replyTo?.text,
        )
        store.upsert(listOf(pending))
        val sent = ShaftChatGateway.sendMessage(room, clientMsgId, text, null, replyTo)
        if (sent) {
            replyTarget.value = null
        } else {
            store.upsert(listOf(pending.copy(state = DeliveryStatus.Failed)))
        }
        return sent
    }

    private fun toEntity(unit: ChatUnit): ChatMessageEntity {
        val key = unit.client_msg_id ?: "server-${unit.id}"
        return ChatMessageEntity(
            key, unit.id, unit.client_msg_id, unit.uid, unit.room, unit.display_name, unit.text,
            unit.illust_id, unit.ts, DeliveryStatus.Delivered,
            unit.reply_to?.uid, unit.reply_to?.clientMsgId, unit.reply_to?.displayName, unit.reply_to?.text,
        )
    }

    /** The room's messages, keyed by their local key and kept newest first. */
    class MessageStore {

        @JvmField
        val messages = MutableStateFlow<List<ChatMessageEntity>>(emptyList())

        /**
         * Adds [rows], replacing a held message of the same key; a server id already known is
         * kept when the new row has none (the gateway's echo carries none).
         */
        @Synchronized
        fun upsert(rows: List<ChatMessageEntity>) {
            if (rows.isEmpty()) return
            val byKey = LinkedHashMap<String, ChatMessageEntity>()
            for (m in messages.value) byKey[m.localKey] = m
            for (row in rows) {
                val held = byKey[row.localKey]
                byKey[row.localKey] = if (held != null && row.serverId == null) row.copy(serverId = held.serverId) else row
            }
            messages.value = byKey.values.sortedByDescending { it.ts }
        }
    }
}

/** The same state, as the typing filter names it. */
typealias ChatSession = FeedItem
