package ceui.pixiv.events

import ceui.lisa.activities.Shaft
import ceui.lisa.network.ApiResult
import ceui.lisa.network.ShaftApiV2Client
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.SessionHolder
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reports what the user does (follows, bookmarks, sign-ins) to the app's own server: events are
 * queued in memory and sent in signed batches by [flush] (from the timed loop, or at once); a
 * batch that fails stays queued for the next flush.
 */
object EventReporter {

    /** One event: what was done ([type]) to which target, with the target as JSON ([payload]). */
    data class Event(
        val targetId: Long,
        val type: String,
        val targetType: String,
        val payload: String,
        val ts: Long = System.currentTimeMillis(),
    )

    /** At most this many events wait; the oldest are dropped beyond it. */
    private const val MAX_PENDING = 500

    private val pending = ArrayDeque<Event>()
    private val flushMutex = Mutex()

    /** Held while a uid binding is checked and sent. */
    val uidBindingMutex = Mutex()

    /** Set by the first [start]. */
    private val started = AtomicBoolean(false)

    /** The scope of the timed flush loop and of the watch of the signed-in uid. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts, once, the flush loop (every 30 s) and the watch that logs each signed-in uid; the
     * watch is registered on the main thread.
     */
    @JvmStatic
    fun start() {
        if (!started.compareAndSet(false, true)) return
        scope.launch { startLoop(scope) }
        scope.launch(Dispatchers.Main.immediate) { startSecond() }
    }

    /** Queues [event] for the next flush. */
    fun enqueue(event: Event) {
        synchronized(pending) {
            pending.addLast(event)
            while (pending.size > MAX_PENDING) pending.removeFirst()
        }
    }

    /** The JSON text of an event's target: its type, id and the object itself (null when unknown). */
    fun buildPayload(payload: Any?, targetType: String, targetId: Long): String =
        Shaft.sGson.toJson(mapOf("target_type" to targetType, "target_id" to targetId, "data" to payload))

    /**
     * Sends the queued events as one batch for the signed-in user. Nothing is sent while no one is
     * signed in; a failed batch goes back to the front of the queue.
     */
    suspend fun flush(reason: String) = flushMutex.withLock {
        val uid = SessionHolder.currentUserId()
        val signed = ShaftApiV2Client.signedHeadersFor(uid) ?: return@withLock
        val batch = synchronized(pending) {
            val all = pending.toList()
            pending.clear()
            all
        }
        if (batch.isEmpty()) return@withLock
        val result = ShaftApiV2Client.execute {
            ShaftApiV2Client.service().reportEvents(
                signed.first, signed.second, signed.third, EventBatchRequest(uid, reason, batch)
            )
        }
        if (result is ApiResult.Error) {
            Timber.tag("EventReporter").w("flush(%s) failed: %s %s", reason, result.statusCode, result.message)
            synchronized(pending) {
                for (event in batch.asReversed()) pending.addFirst(event)
                while (pending.size > MAX_PENDING) pending.removeFirst()
            }
        }
    }

    /** Records that [uid] is the signed-in user (a "login" event of that user). */
    fun shaftKernelLog(uid: Long) {
        enqueue(Event(uid, "login", "user", buildPayload(null, "user", uid)))
    }

    /** Sends the binding of [cid] and [token] to [uid]; on success remembers the token as sent. */
    suspend fun submitBinding(uid: Long, cid: String, token: String) {
        val signed = ShaftApiV2Client.signedHeadersFor(uid) ?: return
        val result = ShaftApiV2Client.execute {
            ShaftApiV2Client.service().bindUid(
                signed.first, signed.second, signed.third, UidBindingRequest(uid, cid, token)
            )
        }
        if (result is ApiResult.Success && result.data?.ok == true) {
            MMKV.defaultMMKV().encode("shaft_events_uid_binding_last", token)
        } else {
            Timber.tag("EventReporter").w("uid binding failed: %s", result)
        }
    }
}
