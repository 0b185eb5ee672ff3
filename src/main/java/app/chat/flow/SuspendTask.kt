/*
 * Routes values from many flows through one FlowCollector class whose integer kind picks the
 * handling in emit, with data and owner holding whatever objects that branch casts them to.
 * Several branches forward a filtered or mapped value to a downstream collector held in data.
 * Others push state into views, adapters, a work-constraints listener or an action queue. Mutable
 * Ref holders passed in as data or owner carry state from one emission to the next, such as a
 * started flag, a last-seen generation or a skip count. Each instance must be built with the
 * argument types its kind expects, because a mismatch only fails at the first cast inside emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat.flow

import android.view.View
import android.widget.TextView

import plaza.PlazaFragment

import ceui.pixiv.actions.PlazaReplyElement
import ceui.pixiv.actions.TelemetryService
import ceui.pixiv.chat.api.ChatEvent
import ceui.pixiv.pshaft.R

import app.internal.helpers.MultiTypeHolder
import ceui.pixiv.chat.api.toMessage

import java.io.Serializable

import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec

import app.network.base.FeedUiState

import app.queue.FailedAction as ActionFailed
import app.queue.ActionOutcome
import app.queue.ActionQueue
import app.queue.SucceededAction as ActionSucceeded

import app.ui2.Counter
import app.ui2.QueueCounts
import app.ui2.QueueItems
import app.ui2.Repo
import app.ui2.State

import app.ai.upscale.RefreshLoader


import timber.log.Timber

import app.chat.Holder

import app.plaza.Page
import app.plaza.Payload
import app.plaza.Target

/**
 * Flow collector shared by several call sites; [kind] selects which behaviour [emit] runs.
 */
class SuspendTask(
    val data: Any,
    val kind: Int,
    val owner: Any?,
) : FlowCollector<Any?> {

    /**
     * Swaps the argument order so the collector becomes data and the Serializable becomes owner,
     * which matches the casts in emit.
     */
    constructor(owner: Serializable, collector: FlowCollector<*>, kind: Int) : this(collector, kind, owner)

    /**
     * Fixes kind to 9, the branch that reads the whole queue from the repo on each Boolean; scope
     * is accepted but not stored.
     */
    constructor(collector: FlowCollector<*>, scope: CoroutineScope, repo: Repo) : this(collector, 9, repo)

    /** Starts sharing once the first subscriber appears. */
    suspend fun onSubscriptionCount(count: Int) {
        // A count of zero or less does nothing, and only the first positive count sends START
        // because the flag stays true afterwards; counts 1, 2, 0, 3 give a single START.
        if (count > 0) {
            val started = owner as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (data as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Outcomes that are neither succeeded nor failed are ignored. Errors from the handlers or the
     * delete are logged and swallowed, while cancellation is rethrown so the collecting coroutine
     * still stops.
     */
    suspend fun handleAction(outcome: ActionOutcome) {
        val dao = (data as ActionQueue).dao
        val telemetry = owner as TelemetryService
        try {
            if (outcome is ActionSucceeded) {
                // Handler callbacks run on the main dispatcher, and a success deletes nothing from
                // the queue here.
                withContext(Dispatchers.Main) { telemetry.onActionSucceeded(outcome) }
                return
            }
            if (outcome !is ActionFailed) {
                return
            }
            Timber.tag("PixivActionQueue")
            MultiTypeHolder.logOutput(outcome.action.type, outcome.reason, outcome.cause)
            try {
                withContext(Dispatchers.Main) { telemetry.onActionFailed(outcome) }
            } finally {
                // The failed action is dropped from the queue whatever the handler did.
                dao.delete(outcome.action.id)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.tag("PixivActionQueue")
            MultiTypeHolder.logOutput(e)
        }
    }

    /**
     * Every branch casts value, data and owner without checks, so a wrong type throws
     * ClassCastException; any kind outside 0 to 15 falls through to the plaza draft branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as ChatEvent.Typing
                val session = owner as ChatSession
                val collector = data as FlowCollector<Any?>
                // Only typing events of this room that come from someone else.
                if (value.room == session.room && value.uid != session.uid) {
                    collector.emit(value)
                }
            }
            1 -> {
                val collector = data as FlowCollector<Any?>
                val invalidated = value as Set<String>
                // Emits the observed table names that were invalidated, if any.
                val matched = buildSet {
                    for (table in owner as Array<String>) {
                        for (name in invalidated) {
                            // The match ignores case, but the observed table's own spelling is
                            // what gets added; observed Users and invalidated users emit {Users},
                            // and duplicates collapse in the set.
                            if (table.equals(name, ignoreCase = true)) {
                                add(table)
                            }
                        }
                    }
                }.takeIf { it.isNotEmpty() }
                if (matched != null) {
                    collector.emit(matched)
                }
            }
            2 -> {
                value as FeedUiState
                val page = owner as PlazaFragment
                val lastSeen = data as Ref.IntRef
                // The refresh loader is rebuilt only when the generation changes, so states 3 then
                // 3 rebuild once; the IntRef's starting value decides whether the first state
                // rebuilds it.
                if (value.generation != lastSeen.element) {
                    lastSeen.element = value.generation
                    page.refreshLoader = RefreshLoader(page.viewLifecycleOwner, { page.startRefresh() })
                }
            }
            3 -> {
                // Only true triggers a retry of all failed actions; false is ignored.
                if (value as Boolean) {
                    (data as PlazaReplyElement).retryAllFailed(owner as ActionQueue, "network_restored")
                }
            }
            4 -> handleAction(value as ActionOutcome)
            5 -> {
                value as ConstraintsState
                (data as OnConstraintsStateChangedListener).onConstraintsStateChanged(owner as WorkSpec, value)
            }
            6 -> {
                val marks = value as List<*>
                val state = data as State
                // The view shows when the list is empty and hides otherwise, and the counter takes
                // the list size; three marks give count 3 and a hidden view.
                state.adapter.submitList(marks)
                (owner as View).visibility = if (marks.isEmpty()) View.VISIBLE else View.GONE
                (state.viewModel.value as Counter).count.value = marks.size
            }
            7 -> {
                val collector = data as FlowCollector<Any?>
                val state = owner as State
                val items = try {
                    // Reads at most 600 rows from offset 0, and any error becomes an empty list,
                    // so the downstream still receives a value.
                    state.downloadDao.getAll(600, 0)
                } catch (e: Throwable) {
                    emptyList()
                }
                collector.emit(QueueItems.from(items))
            }
            8 -> {
                val collector = data as FlowCollector<Any?>
                val queueDao = (owner as Counter).queueDao
                val pending = try {
                    // Each status count falls back to 0 on its own error, so one failing query
                    // still lets the other count through, for example QueueCounts(4, 0).
                    queueDao.value.countByStatus("PENDING")
                } catch (e: Throwable) {
                    0
                }
                val downloading = try {
                    queueDao.value.countByStatus("DOWNLOADING")
                } catch (e: Throwable) {
                    0
                }
                collector.emit(QueueCounts(pending, downloading))
            }
            9 -> {
                value as Boolean
                // The Boolean is paired with the whole queue, which is empty if the read fails.
                val items = try {
                    (owner as Repo).queueDao.all()
                } catch (e: Throwable) {
                    emptyList()
                }
                (data as FlowCollector<Any?>).emit(items to value)
            }
            10 -> {
                value as ChatEvent.Msg
                // Messages whose conversion returns null are dropped.
                value.toMessage()?.let { model ->
                    (data as FlowCollector<Any?>).emit(model)
                }
            }
            11 -> {
                // Skips the first value.
                val skipped = owner as Ref.IntRef
                if (skipped.element >= 1) {
                    (data as FlowCollector<Any?>).emit(value)
                } else {
                    // Counting stops at 1, so every value after the first passes through
                    // unchanged.
                    skipped.element += 1
                }
            }
            12 -> {
                // Keeps the first value matching the predicate and stops the collection.
                if ((data as suspend (Any?) -> Boolean)(value)) {
                    (owner as Ref.ObjectRef<Any?>).element = value
                    // The exception carries this collector as its owner, so the operator that
                    // started the collection can tell its own abort apart from others.
                    throw AbortFlowException(this)
                }
            }
            // The action runs before forwarding, so the downstream sees each value only after the
            // action returns, and an exception from the action prevents the forward.
            13 -> {
                (owner as suspend (Any?) -> Unit)(value)
                (data as FlowCollector<Any?>).emit(value)
            }
            // Any Number is truncated to Int before the started check.
            14 -> onSubscriptionCount((value as Number).toInt())
            15 -> {
                value as Rooms
                val badge = owner as TextView
                val loader = data as Holder
                // Only the room with the global id gets a localized title, the others pass
                // unchanged, and the adapter receives this mapped list.
                val withLabel = value.rooms.map { room ->
                    if (room.id == "__global__") room.copy(title = loader.getString(R.string.chat_room_global_title)) else room
                }
                loader.adapter.value.submitList(withLabel)
                // The badge hides when there are no rooms and otherwise shows the count; five
                // rooms format the count string with 5.
                if (value.rooms.isEmpty()) {
                    badge.visibility = View.GONE
                } else {
                    badge.visibility = View.VISIBLE
                    badge.text = loader.getString(R.string.chat_room_count, value.rooms.size)
                }
            }
            else -> {
                value as Payload
                val draft = data as Target

                // The draft's item list is cleared and refilled in place rather than replaced, and
                // then the whole adapter is refreshed.
                draft.items.clear()
                draft.items.addAll(value.items)
                draft.thumbUrls = value.thumbUrls
                // The draft and the text input are both disabled while an upload is running.
                draft.enabled = !value.uploading
                draft.notifyDataSetChanged()

                val shell = owner as Page
                shell.binding.apply {
                    attachedCount.text = shell.getString(R.string.plaza_attached_count, value.items.size)
                    input.isEnabled = !value.uploading
                    // The send state depends on whether the input holds non-blank text and on the
                    // upload flag.
                    shell.updateSendState(!input.text.isNullOrBlank(), value.uploading)
                }
            }
        }
    }
}
