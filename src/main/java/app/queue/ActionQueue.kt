package app.queue

import app.queue.db.ActionEntity
import app.queue.db.ActionStore
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A persistent queue of actions ([ActionRequest]) carried out one at a time by the [handlers] of
 * their types, for the current owner only, with a gap between runs, retries with backoff and a
 * queue-wide cooldown, as [policy] sets. Every run's result is published on [outcomes].
 */
class ActionQueue(
    val store: ActionStore,
    private val handlers: Map<*, *>,
    val policy: QueuePolicy,
    private val random: Random,
    private val isEnabled: suspend () -> Boolean,
    private val ownerProvider: suspend () -> String,
    private val scope: CoroutineScope,
    private val onError: (String, Throwable) -> Unit,
    private val clock: () -> Long,
) {
    /** The store under the name that the outcome handlers use. */
    val dao: ActionStore get() = store

    private val _outcomes = MutableSharedFlow<ActionOutcome>(extraBufferCapacity = 64)

    /** What became of each action that was run. */
    val outcomes: SharedFlow<ActionOutcome> = _outcomes

    /** [outcomes] under the name that androidx.lifecycle.b_2 case 12 collects. */
    val events: SharedFlow<ActionOutcome> get() = outcomes

    /** Asks the owner of the queue for a [flush]: sent when the conditions for running changed. */
    val wakeSignal = Channel<Unit>(Channel.CONFLATED)

    /** Wakes the queue's own loop early, e.g. after an enqueue. */
    private val nudge = Channel<Unit>(Channel.CONFLATED)

    private val started = AtomicBoolean(false)
    private val runLock = Mutex()

    /** Launches, once, the loop that runs the due actions in [scope]. */
    fun start() {
        if (!started.compareAndSet(false, true)) return
        scope.launch {
            store.resetRunning()
            while (true) {
                val waitMs = try {
                    runLock.withLock { drainDue().second }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    onError("action queue run failed", e)
                    policy.idlePollMs
                }
                withTimeoutOrNull(waitMs.coerceAtLeast(1L)) { nudge.receive() }
            }
        }
    }

    /** The start-up called from the main thread: the loop itself runs in [scope]. */
    suspend fun startOnMain() {
        start()
    }

    /** Stores [request] for the current owner and wakes the loop; answers the row's id. */
    suspend fun enqueue(request: ActionRequest): Long {
        val now = clock()
        val id = store.insert(
            type = request.type,
            dedupeKey = request.dedupeKey,
            payload = request.payload,
            gapMs = request.gapMs,
            owner = ownerProvider(),
            notBefore = now,
            now = now,
            coalesce = request.coalesce,
        )
        policy.maxStoredActions?.let { store.prune(it) }
        nudge.trySend(Unit)
        return id
    }

    /** Runs every action that is due now; answers how many were run. */
    suspend fun flush(): Int {
        val ran = runLock.withLock { drainDue().first }
        nudge.trySend(Unit)
        return ran
    }

    /** Keeps at most [max] stored actions; answers how many were dropped. */
    suspend fun prune(max: Int): Int = store.prune(max)

    /**
     * Runs the due actions one after another, keeping the gap between them. Answers how many ran
     * and how long to wait before looking again.
     */
    private suspend fun drainDue(): Pair<Int, Long> {
        var ran = 0
        while (true) {
            if (!isEnabled()) return ran to policy.idlePollMs
            val now = clock()
            val cooldown = store.fetchLongResult()
            if (cooldown > now) return ran to minOf(cooldown - now, policy.idlePollMs)
            val owner = ownerProvider()
            val entity = store.fetchRecord(now, owner)
            if (entity == null) {
                val next = store.nextNotBefore(owner)
                val wait = if (next == null) policy.idlePollMs else minOf(next - now, policy.idlePollMs)
                return ran to wait
            }
            run(entity)
            ran++
            delay(maxOf(policy.minGapMs, entity.gapMs))
        }
    }

    private suspend fun run(entity: ActionEntity) {
        val action = PendingAction(entity.id, entity.type, entity.dedupeKey, entity.payload, entity.attempt, entity.owner)
        store.markRunning(entity.id)
        val handler = handlers[entity.type] as? ActionHandler
        val result: Any? = if (handler == null) {
            FailDecision(null, "no handler for type ${entity.type}")
        } else {
            try {
                handler.handle(action)
            } catch (e: CancellationException) {
                // A stopped run leaves the row running; the next start puts it back to pending.
                throw e
            } catch (e: Throwable) {
                RetryDecision(cause = e)
            }
        }
        when (result) {
            is RetryDecision -> retry(entity, action, result)
            is FailDecision -> fail(entity, action, result.reason, result.cause)
            else -> {
                // null (done) and Ignored (nothing to do) both take the action off the queue.
                store.delete(entity.id)
                _outcomes.emit(SucceededAction(action))
            }
        }
    }

    private suspend fun retry(entity: ActionEntity, action: PendingAction, decision: RetryDecision) {
        val attempt = if (decision.countsAsAttempt) entity.attempt + 1 else entity.attempt
        if (attempt >= policy.maxAttempts) {
            fail(entity, action, "gave up after $attempt attempts", decision.cause)
            return
        }
        val waitMs = decision.retryAfterMs?.coerceIn(0L, policy.maxRetryAfterMs) ?: backoff(attempt)
        val retryAt = clock() + waitMs
        if (decision.scope == RetryType.QUEUE) {
            store.setCooldownUntil(retryAt)
        }
        store.reschedule(entity.id, attempt, retryAt, decision.cause?.toString())
        _outcomes.emit(RetryingAction(action.copy(attempt = attempt), retryAt, decision.cause))
    }

    private suspend fun fail(entity: ActionEntity, action: PendingAction, reason: String, cause: Throwable?) {
        store.markFailed(entity.id, reason)
        val superseded = store.queryCountPositive(entity.dedupeKey, entity.owner, entity.id)
        _outcomes.emit(FailedAction(action, reason, cause, superseded))
    }

    /** Doubles the cooldown with each attempt up to its cap, spread by the jitter ratio. */
    private fun backoff(attempt: Int): Long {
        val shift = (attempt - 1).coerceIn(0, 30)
        val base = minOf(policy.initialCooldownMs shl shift, policy.maxCooldownMs).coerceAtLeast(0L)
        val spread = base * policy.jitterRatio * (random.nextDouble() * 2.0 - 1.0)
        return (base + spread).toLong().coerceAtLeast(0L)
    }
}
