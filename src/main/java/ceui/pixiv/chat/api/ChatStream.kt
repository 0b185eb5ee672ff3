package ceui.pixiv.chat.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Front door for the chat domain. Wraps the shared [incoming] flow and
 * exposes derived views (per-room subscriptions, hello observation,
 * error observation).
 *
 * Call [startPersister] once to subscribe to [incoming] and route every
 * frame through [handleFrame] into the typed flows below.
 */
class ChatStream(private val incoming: Flow<ChatEvent>) {

    /**
     * Replay keeps only the newest hello, so a later handshake replaces the earlier one for new
     * subscribers.
     */
    private val _helloFrames =
        MutableSharedFlow<ChatEvent.Hello>(replay = 1, extraBufferCapacity = 1)
    /**
     * Hello frame from the most recent handshake.
     * `replay = 1` so late subscribers still see it immediately.
     */
    val helloFrames: SharedFlow<ChatEvent.Hello>
        get() = _helloFrames

    /**
     * No replay: errors emitted while nobody collects are lost, and past eight pending frames
     * tryEmit drops them.
     */
    private val _errorFrames = MutableSharedFlow<ChatEvent.Err>(extraBufferCapacity = 8)
    /**
     * Stream of error frames from the server.
     */
    val errorFrames: SharedFlow<ChatEvent.Err>
        get() = _errorFrames

    /**
     * Without replay, typing frames reach only current subscribers; the 16-frame buffer absorbs
     * bursts before drops.
     */
    private val _typingFrames = MutableSharedFlow<ChatEvent.Typing>(extraBufferCapacity = 16)
    /**
     * Stream of typing frames.
     */
    val typingFrames: SharedFlow<ChatEvent.Typing>
        get() = _typingFrames

    private val _globalSendStateFrames =
        MutableSharedFlow<ChatEvent.GlobalSendState>(replay = 1, extraBufferCapacity = 1)
    /**
     * Latest global send-enabled state frame from the current connection.
     */
    val globalSendStateFrames: SharedFlow<ChatEvent.GlobalSendState>
        get() = _globalSendStateFrames

    /**
     * Each collector of the returned stream collects incoming directly, so room messages arrive
     * without startPersister running.
     */
    fun observeRoom(room: String): RoomChatStream {
        return RoomChatStream(
            roomMessagesFlow = incoming
                .filterIsInstance<ChatEvent.Msg>()
                .filter { it.room == room },
            stream = this,
        )
    }

    /** The messages that arrive in [room]. */
    fun subscribe(room: String): Flow<ChatEvent.Msg> = observeRoom(room).roomMessagesFlow

    /**
     * Subscribe to [incoming] in the given [scope] and pass every frame
     * to [handleFrame].
     */
    fun startPersister(scope: CoroutineScope) {
        // Call once per stream: every call adds another collector, so each frame would reach the
        // typed flows twice.
        incoming
            .onEach { handleFrame(this, it) }
            .launchIn(scope)
    }

    companion object {
        private const val TAG = "Chat-Stream"

        fun handleFrame(
            stream: ChatStream,
            frame: ChatEvent,
        ) {
            when (frame) {
                is ChatEvent.Hello -> {
                    Timber.tag(TAG).d(
                        "[hello] uid=%s displayName=%s serverTs=%s",
                        frame.uid, frame.displayName, frame.serverTs,
                    )
                    // tryEmit never suspends, so a lagging subscriber cannot stall collection; a
                    // rejected frame is silently dropped.
                    stream._helloFrames.tryEmit(frame)
                }
                is ChatEvent.Msg -> {
                    // Message frames are only logged here, with text cut to 80 characters; rooms
                    // receive them through observeRoom.
                    Timber.tag(TAG).d(
                        "[message] room=%s ts=%s uid=%s displayName=%s clientMsgId=%s illustId=%s text=%s",
                        frame.room, frame.ts, frame.uid,
                        frame.displayName ?: "-",
                        frame.clientMsgId ?: "-",
                        frame.illustId?.toString() ?: "-",
                        frame.text?.take(80) ?: "-",
                    )
                }
                is ChatEvent.Err -> {
                    Timber.tag(TAG).w("[error] code=%s, message=%s", frame.code, frame.message ?: "-")
                    stream._errorFrames.tryEmit(frame)
                }
                is ChatEvent.Typing -> {
                    Timber.tag(TAG).v(
                        "[typing] room=%s uid=%s state=%s name=%s",
                        frame.room, frame.uid, frame.state, frame.displayName ?: "-",
                    )
                    stream._typingFrames.tryEmit(frame)
                }
                is ChatEvent.GlobalSendState -> {
                    Timber.tag(TAG).d("[send_state] enabled=%s", frame.enabled)
                    stream._globalSendStateFrames.tryEmit(frame)
                }
                is ChatEvent.Pong -> {
                    // Closed and empty frames are logged only and never forwarded to any flow.
                    Timber.tag(TAG).v("[closed] serverTs=%s", frame.serverTs)
                }
                is ChatEvent.Unknown -> {
                    Timber.tag(TAG).v("[empty]")
                }
            }
        }
    }
}
