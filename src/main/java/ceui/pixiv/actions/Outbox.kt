package ceui.pixiv.actions

import ceui.lisa.activities.Shaft
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A persistent queue of operations for the app's server: each waits (kept in MMKV as JSON under
 * [name]) until [send] delivers it. [send] answers null when the operation was delivered, or how
 * to go on after a failure; a failed operation is tried again after the delay, and dropped after a
 * permanent failure or [MAX_ATTEMPTS] attempts. One operation waits per uid and type ([key]).
 */
internal class Outbox(
    private val name: String,
    private val send: suspend (PersistedOperation) -> RetryDecision?,
    val wakeSource: WakeSource? = null,
) {
    /** Something whose [signals] say that waiting operations should be tried now (the network came back). */
    interface WakeSource {
        val signals: Flow<Unit>?
    }

    /** Sent to whenever an operation is queued or made due, so that [drain] stops waiting. */
    val wakeSignal = Channel<Unit>(Channel.CONFLATED)

    /** Set by the first [start], so that the drains are launched once. */
    val started = AtomicBoolean(false)

    /** The scope that the drains run in, for as long as the process lives. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The application's context (read when the outbox is started from [app.task2.TaskRunnable] kind 20). */
    val appContext: Lazy<android.content.Context> = lazy { Shaft.sContext }

    /** The check that the outbox runs on, set when it is started from [app.task2.TaskRunnable] kind 20. */
    var database: app.ai.upscale.FeatureCheck? = null

    /** Launches, once, the drain of the due operations and the replay of [wakeSource]'s signals; true when this call did. */
    fun start(): Boolean {
        if (!started.compareAndSet(false, true)) return false
        scope.launch { runOutboxDrain(this@Outbox) }
        scope.launch { runUpscaleFlowReplay(this@Outbox) }
        return true
    }

    private val mutex = Mutex()
    private val entries = LinkedHashMap<String, PersistedOperation>()
    private var loaded = false

    /** The keys of the waiting operations. */
    @Volatile
    var keys: Set<String> = emptySet()
        private set

    /** Whether an operation waits under [key] (androidx.room.m_2 case 2). */
    fun handle(key: String): Boolean = key in keys

    /** Queues [operation]; with [replace], a waiting operation of the same key is replaced. False when not accepted. */
    suspend fun enqueue(operation: PersistedOperation, replace: Boolean): Boolean {
        val accepted = acquire(operation, replace)
        if (accepted) wakeSignal.trySend(Unit)
        return accepted
    }

    /** Stores [operation] under its key; false when it has no uid, or one waits already and [replace] is false. */
    suspend fun acquire(operation: PersistedOperation?, replace: Boolean): Boolean = mutex.withLock {
        load()
        if (operation == null || operation.uid <= 0) return@withLock false
        val key = key(operation.uid, operation.type)
        if (!replace && key in entries) return@withLock false
        entries.remove(key)
        entries[key] = operation
        save()
        true
    }

    /** Removes and returns the operation waiting under [key]. */
    suspend fun take(key: String?): PersistedOperation? = mutex.withLock {
        load()
        val removed = entries.remove(key)
        if (removed != null) save()
        removed
    }

    /** Makes the operation under [key] due at once (for [reason]) and wakes the queue; false when none waits. */
    suspend fun replay(key: String?, reason: String?): Boolean {
        val found = mutex.withLock {
            load()
            val operation = entries[key] ?: return@withLock false
            entries[key!!] = operation.copy(nextAttemptAt = 0)
            save()
            true
        }
        if (found) {
            Timber.tag("Outbox").d("%s: replay %s (%s)", name, key, reason)
            wakeSignal.trySend(Unit)
        }
        return found
    }

    /** The operation that is due first, whether or not it is due yet. */
    suspend fun peek(): PersistedOperation? = mutex.withLock {
        load()
        entries.values.minByOrNull { it.nextAttemptAt }
    }

    /** The first operation that is due now; it stays stored until [commit]. */
    suspend fun poll(): PersistedOperation? {
        val first = peek() ?: return null
        return if (first.nextAttemptAt <= System.currentTimeMillis()) first else null
    }

    /**
     * Records how the sending of [operation] (stored under [key]) ended: [decision] null means
     * delivered. An operation replaced meanwhile is left to its replacement.
     */
    suspend fun commit(key: String?, operation: PersistedOperation?, decision: RetryDecision?): DeliveryOutcome =
        mutex.withLock {
            load()
            val current = entries[key]
            if (key == null || operation == null || current == null || current.id != operation.id) {
                return@withLock DeliveryOutcome.MISSING
            }
            val attempts = current.attempts + 1
            val outcome = when {
                decision == null -> {
                    entries.remove(key)
                    DeliveryOutcome.DELIVERED
                }
                decision.permanent || attempts >= MAX_ATTEMPTS -> {
                    Timber.tag("Outbox").w("%s: dropped %s after %d attempts", name, key, attempts)
                    entries.remove(key)
                    DeliveryOutcome.MISSING
                }
                else -> {
                    entries[key] = current.copy(
                        attempts = attempts,
                        nextAttemptAt = System.currentTimeMillis() + decision.delayMs,
                    )
                    DeliveryOutcome.DEFERRED
                }
            }
            save()
            outcome
        }

    /** Sends [operation] once and records the outcome. */
    suspend fun flush(operation: PersistedOperation?): DeliveryOutcome {
        if (operation == null) return DeliveryOutcome.MISSING
        val decision = try {
            send(operation)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.tag("Outbox").w(e, "%s: sending %s failed", name, operation.id)
            RetryDecision(false, backoff(operation.attempts))
        }
        return commit(key(operation.uid, operation.type), operation, decision)
    }

    /** Waits up to [timeoutMs] for [wakeSignal]; true when it came. */
    suspend fun awaitTimeout(timeoutMs: Long): Boolean =
        withTimeoutOrNull(timeoutMs.coerceAtLeast(1L)) { wakeSignal.receive() } != null

    private fun load() {
        if (loaded) return
        loaded = true
        val json = MMKV.defaultMMKV().getString(storeKey(), null) ?: return
        val saved: List<PersistedOperation>? = try {
            Shaft.sGson.fromJson(json, object : TypeToken<List<PersistedOperation>>() {}.type)
        } catch (e: RuntimeException) {
            Timber.tag("Outbox").w(e, "%s: unreadable store", name)
            null
        }
        saved?.forEach { entries[key(it.uid, it.type)] = it }
        keys = entries.keys.toSet()
    }

    private fun save() {
        MMKV.defaultMMKV().encode(storeKey(), Shaft.sGson.toJson(entries.values.toList()))
        keys = entries.keys.toSet()
    }

    private fun storeKey() = "outbox_$name"

    companion object {
        /** Attempts after which an operation is dropped. */
        const val MAX_ATTEMPTS = 5

        /** How long [drain] waits when nothing is queued. */
        private const val IDLE_WAIT_MS = 60_000L

        /** The key under which the operation of [type] for [uid] waits. */
        @JvmStatic
        fun key(uid: Long, type: String): String = "$uid:$type"

        /** The delay before the next try of an operation that failed [attempts] times before. */
        @JvmStatic
        fun backoff(attempts: Int): Long = (30_000L shl attempts.coerceIn(0, 10)).coerceAtMost(300_000L)

        /** Sends every operation that is due now; returns how many were delivered. */
        @JvmStatic
        suspend fun drainAll(owner: Outbox): Int {
            var delivered = 0
            while (true) {
                val operation = owner.poll() ?: break
                when (owner.flush(operation)) {
                    DeliveryOutcome.DELIVERED -> delivered++
                    DeliveryOutcome.DEFERRED, DeliveryOutcome.MISSING -> {}
                }
            }
            return delivered
        }

        /** Sends due operations for as long as the caller's scope lives, waiting between rounds. */
        @JvmStatic
        suspend fun drain(outbox: Outbox) {
            while (true) {
                drainAll(outbox)
                val next = outbox.peek()
                val wait = next?.let { it.nextAttemptAt - System.currentTimeMillis() } ?: IDLE_WAIT_MS
                if (wait > 0) outbox.awaitTimeout(wait)
            }
        }
    }
}
