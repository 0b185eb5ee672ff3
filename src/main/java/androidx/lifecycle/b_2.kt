// SuspendLambda is internal to the standard library, and lifecycle's BlockRunner, CoroutineLiveData and
// LiveDataScopeImpl and Room's TransactionElement and TriggerBasedInvalidationTracker are internal to
// their libraries, so the visibility checks are suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package androidx.lifecycle

import actionstate.Action
import actionstate.ActionState
import actionstate.PendingAction
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.SystemClock
import store.ObjectStore
import callbacks.ForwardingCollector
import callbacks.StateCallback
import ceui.lisa.database.HistoryEntity
import ceui.lisa.database.PinnedEntry
import app.queue.ActionQueue
import ceui.pixiv.actions.ActionCollector
import ceui.pixiv.actions.ActionQueueStarter
import ceui.pixiv.actions.ActionRunner
import ceui.pixiv.actions.ActionScheduler
import ceui.pixiv.api.ApiClient
import ceui.pixiv.db.queue.QueueDaoImpl
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.account.AccountListFragment
import ceui.pixiv.ui.account.AccountTask
import ceui.pixiv.ui.debug.DebugFragment
import ceui.pixiv.ui.pinned.PinnedFragment
import chat.ChatConnection
import chat.ChatNetworkCallback
import chat.CloseCallback
import chat.ConnectionState.Disconnected
import cleanup.OrphanCleaner
import clicks.ChoiceListener
import collector.ValueCollector
import comic.ComicProgress
import comic.ComicReaderViewModel
import comic.LoadFailed
import common.Hub
import dialogs.AppDialog
import dialogs.DialogBuilder
import dialogs.Dialogs
import app.selvivo.QueueDownloadManager
import app.selvivo.ResumeListener
import app.selvivo.ResumeOnceCallbacks
import download.QueueTask
import download.ResumeAction
import errors.ErrorText
import app.download.format.DownloadFormat as ExportFormat
import files.FileEntry
import files.FileTask
import highlights.HighlightStore
import android.view.InputEvent
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import app.network.response.Illust
import app.network.response.IllustDetail
import ceui.pixiv.api.PixivApiHolder
import monitor.MessageActor
import monitor.NetworkWatcher
import novel.CancelListener
import novel.DbTask
import novel.DismissListener
import novel.NovelExportFragment
import plan.PlanStore
import ready.ReadyStateModel
import reconnect.ReconnectTask
import androidx.datastore.core.InitializerApi as InitApi
import common.AppContext
import tx.TransactionBlock
import uriwork.UriClient
import usage.UsagePlanFragment
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.room.RoomTrackerParts
import androidx.room.TransactionElement
import androidx.room.TriggerBasedInvalidationTracker
import timber.log.Timber

/**
 * Holds many unrelated coroutine bodies in one SuspendLambda of arity 2 and picks the body by
 * caseIndex. The instance built by a constructor is a template: invoke calls create to get a fresh
 * copy, so each run has its own label and savedValue. invokeSuspend is the state machine that
 * create's copy runs. captured and savedValue carry each case's inputs, and savedValue also keeps
 * a case's locals alive across a suspension.
 */
class b_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Records which suspension point a run has reached: 0 means not yet started. Each case sets it
     * just before a call that may suspend, so that the next resume enters the matching branch. A
     * value above the case's highest label raises the "resume before invoke"
     * IllegalStateException.
     */
    var label: Int = 0
    /**
     * Fixed at construction and read by both create and invokeSuspend. Any value other than 0
     * through 28 falls through to the last branch of each, so it behaves as case 29.
     */
    val caseIndex: Int
    /**
     * Set once at construction and cast to a different type in each case, for example a
     * BlockRunner in case 0 and a ReconnectTask in case 26.
     */
    val captured: Any?
    var savedValue: Any? = null

    /**
     * Used by the cases whose create step stores the invoke argument, such as a CoroutineScope or
     * ProducerScope, into savedValue after building the copy.
     */
    constructor(caseIndex: Int, captured: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Used only by case 2. It keeps the LiveDataScopeImpl as captured and the value that will be
     * assigned to its target as savedValue.
     */
    constructor(scope: LiveDataScopeImpl<Any?>, value: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.caseIndex = 2
        this.captured = scope
        this.savedValue = value
    }

    /**
     * Used by cases whose two inputs are both known when the copy is built. Note the argument
     * order: savedValue comes first and caseIndex comes last, unlike the first constructor.
     */
    constructor(savedValue: Any?, captured: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.savedValue = savedValue
        this.captured = captured
    }

    // Runs a suspending call with this lambda as its continuation.
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Body of case 26. On the first run it waits savedValue milliseconds; for example, 3000L sets
     * label to 1 and suspends. When resumed, it reconnects the ReconnectTask's connection, but
     * only while the handle is not disposed and the connection state is Disconnected. A
     * CancellationException thrown by the delay call, or delivered on resume, makes it return Unit
     * without reconnecting.
     */
    private fun resetAfterDelay(value: Result<Any?>): Any? {
        val unit = Unit
        val state = label

        // State 1 means the coroutine was resumed after the delay; any other nonzero state is
        // invalid.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // Rethrows a failure from the delay. Only cancellation is swallowed; any other
                // exception still propagates.
                value.getOrThrow()
            } catch (e: CancellationException) {
                return unit
            }
        } else {
            value.getOrThrow()
            try {
                val delayMillis = savedValue as Long
                // The label must be set before suspending, so the resume takes the state-1 path
                // instead of starting the delay again.
                label = 1
                if (callSuspend { delay(delayMillis) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (e: CancellationException) {
                return unit
            }
        }

        val task = captured as ReconnectTask
        // The disposed check, the state check and reconnect all run under the connection's lock.
        // Other holders of the same lock therefore cannot act between the check and the reconnect.
        synchronized(((task.handle as Hub).target as ChatConnection).lock) {
            val handle = task.handle as Hub
            if (!handle.isDisposed() && (handle.target as ChatConnection).state.value is Disconnected) {
                (handle.target as ChatConnection).reconnect()
            }
        }
        return unit
    }

    /**
     * Body of case 27. It collects the NetworkWatcher's online state into the chat connection
     * through nested collectors, and it stays suspended for as long as that collection runs. A
     * resume only rethrows a failure or returns Unit.
     */
    private fun collectAndRelease(value: Result<Any?>): Any? {
        val state = label
        val unit = Unit
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            value.getOrThrow()
            return unit
        }
        value.getOrThrow()
        // The state flow's current value is skipped, so only later changes reach the connection.
        val flow = ((savedValue as NetworkWatcher).onlineState as StateFlow<Any?>).drop(1)
        val onChange = StateCallback(9, captured as ChatConnection)
        this.label = 1
        val valueCollector = ValueCollector(onChange, 2)
        val ref = Ref.IntRef()
        val forwarding = ForwardingCollector(ref, valueCollector, 11) as FlowCollector<Any?>
        // The upstream is a StateFlow, which never completes, so this collection normally ends
        // only through cancellation or an exception.
        var outcome: Any? = callSuspend { flow.collect(forwarding) }
        if (outcome !== COROUTINE_SUSPENDED) {
            outcome = unit
        }
        if ((if (outcome !== COROUTINE_SUSPENDED) unit else outcome) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return unit
    }

    /**
     * Body of case 28. It runs the block built from the ComicProgress and HistoryEntity under
     * NonCancellable, so the block runs to its end even if the caller's job is cancelled while it
     * executes.
     */
    private fun runDatabaseUpdate(value: Result<Any?>): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            value.getOrThrow()
        } else {
            value.getOrThrow()
            val update = o_2(savedValue as ComicProgress, captured as HistoryEntity, null, 22)
            this.label = 1
            // The label is already 1 here, so a resume after this block only checks for a failure
            // and returns Unit.
            if (callSuspend { withContext(NonCancellable, update as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Entry point used as a Function2. Each call makes a new copy through create and starts it at
     * once with a Unit result, so the template's own label never changes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as b_2
        return when (caseIndex) {
            1, 12, 13 -> {
                task.invokeSuspend(Result.success<Any?>(Unit))
                COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success<Any?>(Unit))
        }
    }

    /**
     * Builds the runnable copy for this caseIndex. The cases that read their receiver from
     * savedValue (0, 1, 3, 5, 9, 14, 17, 19, 22, 25 and the default) store the invoke argument
     * there. The others copy the template's savedValue and ignore the argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val parent = completion as Continuation<Any?>
        when (caseIndex) {
            0 -> {
                val task = b_2(0, captured as BlockRunner<*>, parent)
                task.savedValue = value
                return task
            }
            1 -> {
                val task = b_2(1, captured as LiveData<Any?>, parent)
                task.savedValue = value
                return task
            }
            // Case 2 keeps the template's saved value and ignores the invoke argument.
            2 -> return b_2(captured as LiveDataScopeImpl<Any?>, savedValue, parent)
            3 -> {
                val task = b_2(3, captured as TransactionBlock, parent)
                task.savedValue = value
                return task
            }
            // The casts here check each input's type when the copy is made, so a wrong type fails
            // in create instead of inside the body.
            4 -> return b_2(savedValue as TriggerBasedInvalidationTracker, captured as Function0<*>, parent, 4)
            5 -> {
                val task = b_2(5, captured as UsagePlanFragment, parent)
                task.savedValue = value
                return task
            }
            6 -> return b_2(savedValue as UriClient, captured as Uri, parent, 6)
            // Case 7 needs no saved value; its body makes its own dialog holder on the first run.
            7 -> return b_2(7, captured as NovelExportFragment, parent)
            8 -> return b_2(savedValue as HighlightStore, captured as ArrayList<*>, parent, 8)
            9 -> {
                val task = b_2(9, captured as ActionScheduler, parent)
                task.savedValue = value
                return task
            }
            10 -> return b_2(savedValue as ActionScheduler, captured as ActionState, parent, 10)
            11 -> return b_2(savedValue as ActionRunner, captured as Action, parent, 11)
            12 -> return b_2(savedValue as ActionQueue, captured as ActionQueueStarter, parent, 12)
            13 -> return b_2(savedValue as NetworkWatcher, captured as ActionQueue, parent, 13)
            14 -> {
                val task = b_2(14, captured as AccountListFragment, parent)
                task.savedValue = value
                return task
            }
            15 -> return b_2(savedValue as DebugFragment, captured as Context, parent, 15)
            16 -> return b_2(savedValue as PinnedFragment, captured as PinnedEntry, parent, 16)
            17 -> {
                val task = b_2(17, captured as List<*>, parent)
                task.savedValue = value
                return task
            }
            18 -> return b_2(18, captured as MessageActor, parent)
            19 -> {
                val task = b_2(19, captured as AppDialog, parent)
                task.savedValue = value
                return task
            }
            20 -> return b_2(savedValue as Context, captured as FileEntry, parent, 20)
            21 -> return b_2(savedValue as ReadyStateModel, captured as String, parent, 21)
            22 -> {
                val task = b_2(22, captured as QueueDownloadManager, parent)
                task.savedValue = value
                return task
            }
            23 -> return b_2(savedValue as Function2<*, *, *>, captured as InputEvent, parent, 23)
            24 -> return b_2(savedValue as Function2<*, *, *>, captured as Ref.ObjectRef<*>, parent, 24)
            25 -> {
                val task = b_2(25, captured as NetworkWatcher, parent)
                task.savedValue = value
                return task
            }
            26 -> return b_2(savedValue as Long, captured as ReconnectTask, parent, 26)
            27 -> return b_2(savedValue as NetworkWatcher, captured as ChatConnection, parent, 27)
            28 -> return b_2(savedValue as ComicProgress, captured as HistoryEntity, parent, 28)
            else -> {
                val task = b_2(29, captured as ComicReaderViewModel, parent)
                task.savedValue = value
                return task
            }
        }
    }

    /**
     * Dispatches on caseIndex and then on the label, which is read once into state. The usual
     * shape: a fresh run first calls getOrThrow, so a failure passed into the start surfaces at
     * once. It then sets the label, calls a suspending function, and returns COROUTINE_SUSPENDED
     * if that call suspended. When resumed, the label branch rethrows a delivered failure and
     * finishes the remaining steps.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = label
        when (caseIndex) {
            // Case 0 runs a BlockRunner's block with a LiveDataScopeImpl. If the block returns
            // normally, the runner's onDone callback is invoked. An exception from the block skips
            // onDone here.
            0 -> {
                val runner = captured as BlockRunner<*>
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = savedValue as CoroutineScope
                    // The scope is built from the runner's CoroutineLiveData and the receiver
                    // scope's context, so the block runs with the caller's context elements.
                    val liveDataScope = LiveDataScopeImpl(BlockRunnerParts.liveData(runner) as CoroutineLiveData<Any?>, scope.coroutineContext)
                    val block = BlockRunnerParts.block(runner)
                    label = 1
                    if (block.invoke(liveDataScope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached both when the block finishes without suspending and on a resume in state
                // 1.
                BlockRunnerParts.onDone(runner).invoke()
                return Unit
            }
            // Case 1 ties a LiveData to a ProducerScope. It runs a setup block, then a second
            // block, both on Main.immediate, and then waits until cancelled. Any failure or
            // cancellation runs a third block on Main.immediate plus NonCancellable and rethrows.
            // States: 1 after setup, 2 after the second block, 3 while waiting, 4 after cleanup.
            // The observer sits in savedValue across each suspension; in state 4 savedValue holds
            // the pending failure.
            1 -> {
                val liveData = captured as LiveData<Any?>
                val observer: Observer<Any?>
                var error: Throwable? = null
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val producer = savedValue as ProducerScope<Any?>
                        // The observer is built from the producer passed to invoke and is shared
                        // by all three blocks.
                        observer = n_2(0, producer) as Observer<Any?>
                        val addObserver = o_2(liveData, observer, null, 0)
                        // The observer is saved before suspending because the local does not
                        // survive the suspension; states 1 to 3 read it back.
                        savedValue = observer
                        label = 1
                        if (callSuspend { withContext(Dispatchers.Main.immediate, addObserver as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        observer = savedValue as Observer<Any?>
                        result.getOrThrow()
                    }
                    2 -> {
                        observer = savedValue as Observer<Any?>
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    3 -> {
                        observer = savedValue as Observer<Any?>
                        try {
                            result.getOrThrow()
                            // awaitCancellation never returns normally. A normal resume in state 3
                            // is therefore treated as an error, and the catch records it like any
                            // other failure.
                            throw KotlinNothingValueException()
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    4 -> {
                        val pending = savedValue as Throwable
                        result.getOrThrow()
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The condition state <= 1 means the second block runs once, after setup. Resumes
                // in state 2 or 3 skip it and go on to waiting or cleanup.
                if (error == null && state <= 1) {
                    try {
                        val emitCurrent = p_2(liveData, observer, null, 0)
                        savedValue = observer
                        label = 2
                        if (callSuspend { withContext(Dispatchers.Main.immediate, emitCurrent as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error == null) {
                    try {
                        savedValue = observer
                        label = 3
                        // A cancellation that is already pending throws here and goes to the
                        // catch. Otherwise the wait only ends by a resume with a
                        // CancellationException in state 3.
                        callSuspend { awaitCancellation() }
                        return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Every path that gets here has recorded an error: the second block failed, the
                // wait ended, or a resume in state 2 or 3 carried a failure.
                val failure = error as Throwable
                val removeObserver = p_2(liveData, observer, null, 1)
                savedValue = failure
                label = 4
                // NonCancellable lets the cleanup block run even though the coroutine is being
                // cancelled. The failure is kept in savedValue so that state 4 can rethrow it
                // after the cleanup resumes.
                if (callSuspend { withContext(Dispatchers.Main.immediate + NonCancellable, removeObserver as suspend CoroutineScope.() -> Any?) } !== COROUTINE_SUSPENDED) {
                    // When cleanup finishes without suspending, the original failure is rethrown
                    // at once; otherwise state 4 rethrows it later.
                    throw failure
                }
                return COROUTINE_SUSPENDED
            }
            // Case 2 first awaits clearSource on the scope's target and only then assigns the
            // saved value. The assignment therefore happens after clearing has finished or has
            // been resumed.
            2 -> {
                val unit: Any = Unit
                val liveDataScope = captured as LiveDataScopeImpl<Any?>
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val target = liveDataScope.target
                    label = 1
                    if (callSuspend { target.clearSource() } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                liveDataScope.target.value = savedValue
                return unit
            }
            // Case 3 wraps a TransactionBlock in the TransactionElement's reference count. The
            // count is raised before the block runs and lowered once when the block ends, whether
            // it succeeds or fails. For example, a count of 1 becomes 2 while the block runs and
            // returns to 1 afterwards. A result below zero raises IllegalStateException, which
            // replaces any exception from the block.
            3 -> {
                val element: TransactionElement
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    element = savedValue as TransactionElement
                } else {
                    result.getOrThrow()
                    // The element comes from the receiver scope's context; the !! makes the call
                    // fail with a NullPointerException when no TransactionElement is present.
                    element = (savedValue as CoroutineScope).coroutineContext[TransactionElement.Key]!!
                    // The increment happens only on the fresh run. A resume in state 1 must not
                    // count again, since the element was already raised before suspending.
                    RoomTrackerParts.referenceCount(element).incrementAndGet()
                }
                val value: Any?
                try {
                    if (state == 1) {
                        value = result.getOrThrow()
                    } else {
                        val block = captured as TransactionBlock
                        // The element is saved before suspending, so the decrement after a resume
                        // acts on the same element.
                        savedValue = element
                        label = 1
                        value = callSuspend { block.run() }
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // A count that is still zero or above after the decrement lets the block's own
                    // exception propagate unchanged.
                    if (RoomTrackerParts.referenceCount(element).decrementAndGet() >= 0) {
                        throw e
                    }
                    throw IllegalStateException("Transaction was never started or was already released.")
                }
                if (RoomTrackerParts.referenceCount(element).decrementAndGet() < 0) {
                    throw IllegalStateException("Transaction was never started or was already released.")
                }
                return value
            }
            // Case 4 awaits the tracker's invalidation notification and then calls the captured
            // callback. onDone runs exactly once on every path: when the call fails, when a resume
            // carries a failure, when the result check fails, or after success.
            4 -> {
                val onDone = captured as Function0<*>
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        value = result.getOrThrow()
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val tracker = savedValue as TriggerBasedInvalidationTracker
                        label = 1
                        // The call receives this lambda as its continuation, so a suspension here
                        // resumes invokeSuspend in state 1.
                        value = RoomTrackerParts.notifyInvalidation(tracker, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                }
                try {
                    // The result must be a Set. A null or other value throws, and the catch still
                    // calls onDone before rethrowing.
                    val tables = value as Set<*>
                } catch (e: Throwable) {
                    onDone.invoke()
                    throw e
                }
                onDone.invoke()
                return Unit
            }
            // Case 5 polls the pending usage plan. A fresh run or a resume after a wait (state 2)
            // has no result yet; a resume in state 1 carries checkPlan's Boolean. A true result
            // ends the loop. A false result waits and checks again, for example 5000 ms when 12000
            // ms have passed and 20000 ms when 45000 ms have passed. The scope is kept in
            // savedValue across both suspensions.
            5 -> {
                val fragment = captured as UsagePlanFragment
                val scope: CoroutineScope
                var checked: Any? = null
                var hasResult: Boolean
                if (state != 0) {
                    if (state == 1) {
                        scope = savedValue as CoroutineScope
                        checked = result.getOrThrow()
                        hasResult = true
                    } else {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scope = savedValue as CoroutineScope
                        result.getOrThrow()
                        hasResult = false
                    }
                } else {
                    result.getOrThrow()
                    scope = savedValue as CoroutineScope
                    hasResult = false
                }
                while (true) {
                    if (hasResult) {
                        if (!(checked as Boolean)) {
                            val elapsed = SystemClock.elapsedRealtime() - fragment.pendingSince
                            // keep polling for up to 5.5 minutes, quickly during the first 30 seconds
                            if (elapsed < 330000L) {
                                val wait = if (elapsed < 30000L) 5000L else 20000L
                                savedValue = scope
                                label = 2
                                if (callSuspend { delay(wait) } === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                hasResult = false
                                continue
                            }
                            // When the polling window is used up, pendingSince is cleared, so this
                            // run and later ones stop polling; the toast tells the user the plan
                            // is still pending.
                            fragment.pendingSince = 0L
                            AppContext.showToast(fragment.getString(R.string.nana7mi_usage_plan_still_pending))
                        }
                    } else if (scope.isActive && fragment.pendingSince > 0L) {
                        val planId = PlanStore.pendingPlanId()
                        if (planId > 0L) {
                            savedValue = scope
                            label = 1
                            // checkPlan gets this lambda as its continuation, so a suspended check
                            // resumes in state 1 with its Boolean.
                            checked = UsagePlanFragment.checkPlan(fragment, planId, false, false, this)
                            if (checked === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            hasResult = true
                            continue
                        }
                    }
                    break
                }
                return Unit
            }
            // Case 6 passes the captured Uri to the UriClient's handler and waits for it to
            // finish.
            6 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val handler = (savedValue as UriClient).handler
                    val uri = captured as Uri
                    label = 1
                    if (callSuspend { handler.handle(uri) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 7 shows a dialog for picking the export format and suspends until a listener
            // holding the continuation resumes it. It returns the picked format or null. The
            // dialog is kept in dialogRef, which survives the suspension in savedValue, so the
            // dialog is dismissed both after a result and when an exception or cancellation ends
            // the wait.
            7 -> {
                val dialogRef: Ref.ObjectRef<Any?>
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dialogRef = savedValue as Ref.ObjectRef<Any?>
                } else {
                    result.getOrThrow()
                    dialogRef = Ref.ObjectRef<Any?>()
                }
                val format: ExportFormat?
                try {
                    val picked: Any?
                    if (state == 1) {
                        picked = result.getOrThrow()
                    } else {
                        val fragment = captured as NovelExportFragment
                        savedValue = dialogRef
                        label = 1
                        // suspendCancellableCoroutine resumes with a CancellationException if the
                        // job is cancelled while the dialog is open; the catch below then
                        // dismisses the dialog.
                        picked = callSuspend {
                            suspendCancellableCoroutine<ExportFormat?> { cont ->
                                if (!fragment.isAdded) {
                                    // When fragment.isAdded is false, the result is null and no dialog
                                    // is shown.
                                    cont.resume(null)
                                    return@suspendCancellableCoroutine
                                }
                                // The selection, cancel and dismiss listeners all receive the same
                                // continuation.
                                val builder = DialogBuilder(fragment.requireContext())
                                builder.title = fragment.getString(R.string.setting_novel_epub_on_images)
                                val formats = arrayOf(fragment.getString(R.string.format_txt), fragment.getString(R.string.format_epub))
                                builder.setItems(formats, ChoiceListener(2, cont))
                                builder.addButton(fragment.getString(R.string.action_cancel), 1, CancelListener(cont))
                                val dialog: Dialog = Dialogs.create(builder)
                                // The dialog is stored before it is shown, so the dismissal in the
                                // catch or after the result can reach it.
                                dialogRef.element = dialog
                                dialog.setOnDismissListener(DismissListener(cont))
                                dialog.show()
                            }
                        }
                        if (picked === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    format = picked as ExportFormat?
                } catch (e: Throwable) {
                    (dialogRef.element as AppDialog?)?.dismiss()
                    throw e
                }
                (dialogRef.element as AppDialog?)?.dismiss()
                return format
            }
            // Case 8 runs the block built from the HighlightStore and the list on Dispatchers.IO,
            // and shows a toast only once that block has returned normally.
            8 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val save = o_2(savedValue as HighlightStore, captured as ArrayList<*>, null, 3)
                    label = 1
                    if (callSuspend { withContext(Dispatchers.IO, save as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                AppContext.showToast("\u5df2\u6536\u85cf\u5230\u7cbe\u534e")
                return Unit
            }
            // Case 9 calls ActionScheduler.refresh with "tick" after every 30000 ms wait, for as
            // long as the receiver scope stays active. The first refresh comes after the first
            // wait, so a start at time 0 refreshes at about 30 s, 60 s and so on. A resume in
            // state 1 means a wait just ended.
            9 -> {
                val scope: CoroutineScope
                var waited: Boolean
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = savedValue as CoroutineScope
                    result.getOrThrow()
                    waited = true
                } else {
                    result.getOrThrow()
                    scope = savedValue as CoroutineScope
                    waited = false
                }
                while (true) {
                    if (waited) {
                        ActionScheduler.refresh(captured as ActionScheduler, "tick")
                        waited = false
                        continue
                    }
                    // Activity is checked before each wait, not after, so a refresh that follows a
                    // completed wait still runs once.
                    if (!scope.isActive) {
                        return Unit
                    }
                    // The scope is saved across the delay because the local does not survive the
                    // suspension.
                    savedValue = scope
                    label = 1
                    if (callSuspend { delay(30000L) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    waited = true
                }
            }
            // Case 10 awaits a single ActionScheduler.refreshWith call for the captured
            // ActionState, with "startup" as the reason.
            10 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scheduler = savedValue as ActionScheduler
                    val actionState = captured as ActionState
                    label = 1
                    if (callSuspend { ActionScheduler.refreshWith(scheduler, actionState, "startup") } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 11 awaits one ActionRunner.execute call for the captured action.
            11 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val runner = savedValue as ActionRunner
                    val action = captured as PendingAction
                    label = 1
                    if (callSuspend { ActionRunner.execute(runner, action) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 12 collects the ActionQueue's events into a ForwardingCollector built with the
            // queue and the ActionQueueStarter.
            12 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val actionState = savedValue as ActionQueue
                    val events = actionState.events
                    val collector = ForwardingCollector(actionState, 4, captured as ActionQueueStarter)
                    label = 1
                    if (callSuspend { (events as Flow<Any?>).collect(collector as FlowCollector<Any?>) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // If collection ever returns, a KotlinNothingValueException is thrown, so this
                // body only ends by an exception.
                throw KotlinNothingValueException()
            }
            // Case 13 collects the NetworkWatcher's online StateFlow into an ActionCollector for
            // the ActionQueue. A StateFlow collection does not complete on its own, so the throw
            // after it is reached only if collection returns.
            13 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val onlineState = (savedValue as NetworkWatcher).onlineState as StateFlow<Any?>
                    val collector = ActionCollector(captured as ActionQueue, 1)
                    label = 1
                    if (callSuspend { onlineState.collect(collector as FlowCollector<Any?>) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw KotlinNothingValueException()
            }
            // Case 14 loads the account list on Dispatchers.IO through AccountTask. On success it
            // shows the result, which may be null. On failure it shows a toast with the described
            // error and then an empty list. A resume in state 1 takes the loaded value or the
            // failure from result inside the try, so both paths apply there too.
            14 -> {
                val fragment = captured as AccountListFragment
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                }
                val loaded: Result<List<*>?> = try {
                    val value: Any?
                    if (state == 1) {
                        value = result.getOrThrow()
                    } else {
                        val load = AccountTask(2, 0, null)
                        label = 1
                        value = callSuspend { withContext(Dispatchers.IO, load as suspend CoroutineScope.() -> Any?) }
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // The cast sits inside the try, so a value that is not a List becomes a
                    // failure and goes down the toast path.
                    Result.success(value as List<*>?)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                if (loaded.isSuccess) {
                    AccountListFragment.showAccounts(fragment, loaded.getOrNull())
                }
                val error = loaded.exceptionOrNull()
                if (error != null) {
                    AppContext.showToast(ErrorText.describe(fragment.requireContext(), error))
                    AccountListFragment.showAccounts(fragment, emptyList<Any?>())
                }
                return Unit
            }
            // Case 15 builds a text on Dispatchers.IO from the DebugFragment and Context and shows
            // it in the output view. It then posts a runnable to the scroll view, which runs later
            // from that view's message queue.
            15 -> {
                val fragment = savedValue as DebugFragment
                val text: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    text = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val build = o_2(fragment, captured as Context, null, 7)
                    label = 1
                    text = callSuspend { withContext(Dispatchers.IO, build as suspend CoroutineScope.() -> Any?) }
                    if (text === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The result must be a String; any other type throws a ClassCastException here.
                val output = text as String
                fragment.outputText.text = output
                fragment.outputScroll.post(u0_2(9, fragment))
                return Unit
            }
            // Case 16 runs a DbTask for the pinned entry on Dispatchers.IO and refreshes the
            // fragment's pinned list only after that task has returned normally.
            16 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val task = DbTask(5, captured as PinnedEntry, null)
                    label = 1
                    if (callSuspend { withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (savedValue as PinnedFragment).pinnedList().refresh()
                return Unit
            }
            // Case 17 runs the initializer that DataMigrationInitializer builds from the captured
            // migrations, with the InitApi received from invoke.
            17 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val api = savedValue as InitApi<*>
                    val migrations = captured as List<*>
                    label = 1
                    if (callSuspend { DataMigrationInitializer.getInitializer(migrations as List<DataMigration<Any?>>)(api as InitApi<Any?>) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 18 drains the actor's message queue. At the start remaining must be above 0, or
            // check throws IllegalStateException. Each round checks that the actor's scope is
            // active, receives one message, passes it to the consumer, and decrements remaining.
            // The local step mirrors the label: 0 receive, 1 consume, 2 decrement. With remaining
            // at 1, one message is handled and the loop returns when it reaches 0. If the count
            // was raised to 2 meanwhile, the decrement gives 1 and another message is received.
            18 -> {
                val actor = captured as MessageActor
                val remaining = actor.remainingMessages as AtomicInteger
                var consumer: Function2<Any?, Any?, Any?>? = null
                var message: Any? = null
                var step: Int
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        step = 2
                    } else {
                        // After a resume in state 1, the consumer is read back from savedValue and
                        // the received message comes from result.
                        consumer = savedValue as Function2<Any?, Any?, Any?>
                        message = result.getOrThrow()
                        step = 1
                    }
                } else {
                    result.getOrThrow()
                    check(remaining.get() > 0)
                    step = 0
                }
                while (true) {
                    when (step) {
                        0 -> {
                            (actor.scope as CoroutineScope).coroutineContext.ensureActive()
                            consumer = actor.consumeMessage as Function2<Any?, Any?, Any?>
                            val queue = actor.messageQueue as xi.j<*>
                            // The consumer is kept in savedValue only across the receive. It is
                            // cleared before the consumer call, since the consumer is not needed
                            // again after that call.
                            savedValue = consumer
                            label = 1
                            message = callSuspend { queue.receive() }
                            if (message === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 1
                        }
                        1 -> {
                            savedValue = null
                            label = 2
                            // The consumer gets this lambda as its continuation, so if it
                            // suspends, the resume arrives in state 2 and goes straight to the
                            // decrement.
                            if (consumer!!.invoke(message, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 2
                        }
                        else -> {
                            // decrementAndGet makes the check and the decrement one atomic step,
                            // so exactly one decrement sees the count reach zero and ends the
                            // loop.
                            if (remaining.decrementAndGet() == 0) {
                                return Unit
                            }
                            step = 0
                        }
                    }
                }
            }
            // Case 19 runs the block built from the AppDialog and the text received from invoke on
            // Dispatchers.Main, and waits for it to finish.
            19 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val text = savedValue as String
                    val update = o_2(captured as AppDialog, text, null, 12)
                    label = 1
                    if (callSuspend { withContext(Dispatchers.Main, update as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 20 runs a FileTask for the entry's path on Dispatchers.IO and returns its
            // result directly. Returning the call's value as-is passes COROUTINE_SUSPENDED up when
            // the task suspends. The later resume in state 1 then returns the resumed value or
            // rethrows its failure.
            20 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val context = savedValue as Context
                val path = (captured as FileEntry).path()
                label = 1
                val task = FileTask(context, path, null, 0)
                return callSuspend { withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) }
            }
            // Case 21 emits "refreshReadyState:" followed by the captured string on the model's
            // shared flow. MutableSharedFlow.emit can suspend while subscribers' buffers are full,
            // which is why a resume path exists.
            21 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (savedValue as ReadyStateModel).events
                    val message = "refreshReadyState:" + (captured as String)
                    label = 1
                    if (callSuspend { (events as MutableSharedFlow<Any?>).emit(message) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 22 prepares the download queue. It resets interrupted entries (state 1),
            // removes orphans and stale partial files, and counts PENDING entries (state 2). It
            // then sets the pending flags, launches a QueueTask, and awaits runQueue (state 3).
            // Failures of the reset, the cleanups and the count are only logged or defaulted, so
            // the later steps still run.
            22 -> {
                val manager = captured as QueueDownloadManager
                // State 3 is the resume after runQueue; nothing is left to do except rethrow a
                // failure.
                if (state != 0 && state != 1 && state != 2) {
                    if (state != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                // Only a fresh run rethrows from result here. States 1 and 2 read result inside
                // their try blocks, so a failed DAO call becomes a Result.failure instead of
                // ending the coroutine.
                if (state == 0) {
                    result.getOrThrow()
                }
                val scope = savedValue as CoroutineScope
                val pendingCount: Result<Int>
                if (state == 2) {
                    pendingCount = try {
                        Result.success((result.getOrThrow() as Number).toInt())
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    val resetCount: Result<Int> = try {
                        val count: Any?
                        if (state == 1) {
                            count = result.getOrThrow()
                        } else {
                            val dao = manager.queueDao()
                            savedValue = scope
                            label = 1
                            // When resetInterrupted suspends, the next resume enters state 1 and
                            // picks up the count inside the try.
                            count = (dao as QueueDaoImpl).resetInterrupted()
                            if (count === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        Result.success((count as Number).toInt())
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    resetCount.exceptionOrNull()?.let {
                        Timber.tag("QueueDownloadManager").w(it, "Resetting interrupted downloads failed")
                    }
                    val cleaned: Result<Int> = try {
                        Result.success(OrphanCleaner.clean(manager.context))
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    cleaned.exceptionOrNull()?.let {
                        Timber.tag("QueueDownloadManager").e(it, "Cleaning orphaned downloads failed")
                    }
                    // Only regular files whose names end in .part or .part.meta are considered.
                    // For example, a .part file modified 50 hours ago is deleted, one modified 47
                    // hours ago is kept, and a .tmp file is skipped whatever its age.
                    val staging: Result<Unit> = try {
                        val stagingDir = File(manager.context.cacheDir, "staging_dl")
                        val now = System.currentTimeMillis()
                        // listFiles can return null, and a missing staging directory gives null as
                        // well; both leave nothing to delete.
                        val files = if (stagingDir.isDirectory) stagingDir.listFiles() else null
                        var deleted = 0
                        if (files != null) {
                            for (file in files) {
                                if (file.isFile) {
                                    val name = file.name
                                    if (!name.endsWith(".part") && !name.endsWith(".part.meta")) {
                                        continue
                                    }
                                    // partial downloads untouched for 48 hours are removed
                                    if (now - file.lastModified() >= 172800000L && file.delete()) {
                                        deleted++
                                    }
                                }
                            }
                        }
                        if (deleted > 0) {
                            Timber.tag("QueueDownloadManager").i("Deleted %d stale partial files", deleted)
                        }
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    staging.exceptionOrNull()?.let {
                        Timber.tag("QueueDownloadManager").e(it, "Cleaning the staging directory failed")
                    }
                    pendingCount = try {
                        val dao = manager.queueDao()
                        savedValue = scope
                        label = 2
                        // When countByStatus suspends, the resume enters state 2, and the count is
                        // read there inside its own try.
                        val count = (dao as QueueDaoImpl).countByStatus("PENDING")
                        if (count === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success((count as Number).toInt())
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // A failed count is treated as zero, which takes the no-pending branch and clears
                // both flags.
                val pending = pendingCount.getOrDefault(0)
                if (pending > 0) {
                    manager.hasPending = true
                    manager.hasPendingState.value = true
                    // The lifecycle callbacks are registered only when the context is an
                    // Application; any other context skips them, but the pending flags are still
                    // set.
                    val application = manager.context as? Application
                    if (application != null) {
                        val resume = ResumeAction(manager, 1)
                        application.registerActivityLifecycleCallbacks(ResumeOnceCallbacks(application, pending, ResumeListener { resume() }))
                    }
                    Timber.tag("QueueDownloadManager").i("%d downloads pending", pending)
                } else {
                    manager.hasPending = false
                    manager.hasPendingState.value = false
                }
                // launch starts QueueTask as a separate coroutine in the receiver scope and
                // returns at once, so it runs alongside the awaited runQueue call.
                scope.launch(block = QueueTask(manager, null, 2) as suspend CoroutineScope.() -> Unit)
                savedValue = null
                label = 3
                if (callSuspend { QueueDownloadManager.runQueue(manager) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Case 23 calls the saved two-argument suspend block with the captured InputEvent and
            // this lambda as continuation. Its result is returned as-is, and a resume in state 1
            // returns the resumed value.
            23 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val block = savedValue as Function2<Any?, Any?, Any?>
                val event = captured as InputEvent
                label = 1
                return block.invoke(event, this)
            }
            // Case 24 does the same with the element held by the captured ObjectRef. The element
            // is read when the body starts, so a later change to the ref does not reach this call.
            24 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val block = savedValue as Function2<Any?, Any?, Any?>
                val element = (captured as Ref.ObjectRef<*>).element
                label = 1
                return block.invoke(element, this)
            }
            // Case 25 feeds a ProducerScope with online states. It registers a callback for
            // networks with the internet capability, sends the current isOnline value, and
            // suspends in awaitClose until the channel closes or the scope is cancelled.
            // awaitClose then runs the close callback.
            25 -> {
                val watcher = captured as NetworkWatcher
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val producer = savedValue as ProducerScope<Any?>
                    Timber.tag("Chat-Network").d("Registering the network callback")
                    val callback = ChatNetworkCallback(producer, watcher)
                    val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
                    // A SecurityException from registration is logged and recorded as false. The
                    // current state is still sent, and the close callback learns that registration
                    // failed.
                    val registered: Boolean = try {
                        (watcher.connectivityManager as ConnectivityManager).registerNetworkCallback(request, callback)
                        true
                    } catch (e: SecurityException) {
                        Timber.tag("Chat-Network").e(e, "Registering the network callback failed")
                        false
                    }
                    val online = watcher.isOnline()
                    Timber.tag("Chat-Network").i(if (online) "ONLINE" else "OFFLINE")
                    val channel = producer as kotlinx.coroutines.channels.SendChannel<Any?>
                    // trySend does not suspend; its result is not checked, so a value that cannot
                    // be buffered is dropped.
                    channel.trySend(online)
                    val close = CloseCallback(0, watcher, callback, registered)
                    label = 1
                    if (callSuspend { producer.awaitClose(close as () -> Unit) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Cases 26 to 28 keep their state machines in the private helpers above, which share
            // this instance's label and saved values.
            26 -> return resetAfterDelay(result)
            27 -> return collectAndRelease(result)
            28 -> return runDatabaseUpdate(result)
            else -> {
                val viewModel = captured as ComicReaderViewModel
                val loadState = viewModel.loadState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                }
                // A resume in state 1 reads the response or the failure from result inside this
                // try, so both the first run and the resumed run end up in the same Result
                // handling.
                val loaded: Result<Any?> = try {
                    val response: Any?
                    if (state == 1) {
                        response = result.getOrThrow()
                    } else {
                        val api = PixivApiHolder.getApi()
                        val illustId = viewModel.illustId
                        label = 1
                        response = callSuspend { api.getIllust(illustId) }
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // The cast is inside the try, so a response of another type is handled as a
                    // load failure.
                    Result.success((response as IllustDetail).illust)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                if (loaded.isSuccess) {
                    val illust = loaded.getOrNull() as Illust?
                    if (illust == null) {
                        loadState.value = LoadFailed("\u4f5c\u54c1\u4e0d\u5b58\u5728")
                    } else {
                        // The illust is stored before onIllustLoaded runs, so code called from
                        // there can already find it in ObjectStore.
                        ObjectStore.put(illust.id, illust)
                        viewModel.onIllustLoaded(illust)
                    }
                }
                val error = loaded.exceptionOrNull()
                if (error != null) {
                    Timber.tag("ComicReaderV3").w(error, "Loading the illust failed")
                    loadState.value = LoadFailed(error.message ?: "\u52a0\u8f7d\u5931\u8d25")
                }
                return Unit
            }
        }
    }
}
