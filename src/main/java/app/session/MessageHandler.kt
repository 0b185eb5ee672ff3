/*
 * Routes Android Handler messages to one of three targets fixed by the constructor: a service
 * client table, session update coroutines, or a broadcast hub's pending queue. handleMessage casts
 * target back according to mode, so the two must stay paired.
 */
package app.session

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.broadcast.BroadcastHub
import app.broadcast.ReceiverEntry
import app.records.Entry
import app.tasks.SessionUpdateTask
import com.blankj.utilcode.util.MessengerParts
import com.blankj.utilcode.util.MessengerUtils
import com.blankj.utilcode.util.MessengerUtils.ServerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

/**
 * Handler shared by three message sources, selected by [mode]:
 *
 * - 0: a [ServerService] — registers (0), unregisters (1) and forwards (2) client messages.
 * - 1: session update events (3), handled in a coroutine on the given context.
 * - 2: a [BroadcastHub] — delivers its pending broadcasts on message 1.
 */
class MessageHandler : Handler {
    val mode: Int
    val target: Any

    /**
     * The no-argument super constructor binds the handler to the looper of the thread that creates
     * it.
     */
    constructor(service: ServerService) : super() {
        mode = 0
        target = service
    }

    /**
     * Session events are always handled on the main looper, whatever thread builds the handler.
     */
    constructor(context: CoroutineContext) : super(Looper.getMainLooper()) {
        mode = 1
        target = context
    }

    constructor(receiver: BroadcastHub, looper: Looper) : super(looper) {
        mode = 2
        target = receiver
    }

    override fun handleMessage(message: Message) {
        when (mode) {
            0 -> {
                val service = target as ServerService
                when (message.what) {
                    // Stores the sender's replyTo messenger under the id in arg1; a repeated id
                    // replaces the earlier one.
                    0 -> MessengerParts.clients(service)[message.arg1] = message.replyTo
                    1 -> MessengerParts.clients(service).remove(message.arg1)
                    2 -> {
                        // Clients get the message first; then, if the data names a subscriber
                        // under the MESSENGER_UTILS key, that callback gets the same bundle. No
                        // name or no match skips it.
                        MessengerParts.sendToClients(service, message)
                        val name = message.data?.getString("MESSENGER_UTILS")
                        val callback = if (name != null) MessengerRegistry.subscribers[name] else null
                        if (callback != null) {
                            (callback as MessengerUtils.MessageCallback).messageCall(message.data)
                        }
                    }
                    else -> super.handleMessage(message)
                }
            }
            1 -> {
                if (message.what == 3) {
                    // A missing bundle or extra yields an empty session string rather than null.
                    val session = message.data?.getString("SessionUpdateExtra").orEmpty()
                    Log.d("SessionLifecycleClient", "Session update received: $session")
                    // Each event launches in a fresh scope on the stored context, so handleMessage
                    // does not wait for it.
                    CoroutineScope(target as CoroutineContext).launch(block = SessionUpdateTask(1, session, null))
                } else {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: $message")
                    super.handleMessage(message)
                }
            }
            else -> {
                if (message.what == 1) {
                    val receiver = target as BroadcastHub
                    while (true) {
                        val count: Int
                        val snapshot: Array<Entry>
                        // The queue is copied and cleared under the hub's lock, and receivers run
                        // outside it, so onReceive can queue more broadcasts; the loop picks those
                        // up until a snapshot is empty.
                        synchronized(receiver.lock) {
                            count = receiver.pendingBroadcasts.size
                            // This leaves handleMessage entirely, so message 1 never reaches
                            // super.handleMessage; only other messages get there.
                            if (count <= 0) return
                            snapshot = Array(count) { receiver.pendingBroadcasts[it] }
                            receiver.pendingBroadcasts.clear()
                        }
                        for (i in 0 until count) {
                            val entry = snapshot[i]
                            val registrations = entry.value as ArrayList<*>
                            val registrationCount = registrations.size
                            for (j in 0 until registrationCount) {
                                val registration = registrations[j] as ReceiverEntry
                                // Each live registration receives the entry's Intent key with the
                                // hub's context; flagged ones are skipped.
                                if (!registration.unregistered) {
                                    registration.receiver.onReceive(receiver.context, entry.key as Intent)
                                }
                            }
                        }
                    }
                }
                super.handleMessage(message)
            }
        }
    }
}
