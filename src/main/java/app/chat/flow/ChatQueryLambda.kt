/*
 * Turns one incoming value into emissions on a downstream collector, with the behaviour picked by
 * an integer kind. Kinds 0 and 1 build a new upstream flow from the value and collect it into the
 * same collector. Kinds 2 to 4 call a stored suspend transform and emit its one result. Kind 4 has
 * no branch of its own and is served by the else branch.
 */
package app.chat.flow

import blocks.BlockFlow
import ceui.pixiv.actions.ActionsLambda
import androidx.room.CoroutinesRoom
import dao.MessagesQuery
import flows.SourceFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapper.MessagePageMapper
import common.ChatDao as MessageDaoImpl
import store.AppStore

class ChatQueryLambda(
    private val kind: Int,
    private val target: Any?,
) {
    /**
     * Fixes kind 2, so invoke passes the value straight to this one-argument transform and emits
     * what it returns.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(2, transform)

    /**
     * Fixes kind 4, which falls to the else branch, so value must then be an array of at least two
     * items.
     */
    constructor(transform: suspend (Any?, Any?) -> Any?) : this(4, transform)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val owner = target as FeedItem
                val room = owner.room
                // Value must be a Number here, or the cast throws; for example 50L gives a limit
                // of 50.
                val limit = (value as Number).toInt()
                timber.log.Timber.tag("Chat-Perf")
                    .v("room=%s limit=%d", room, limit)
                // Observes the room's messages through the generated DAO query.
                val dao = owner.repository.messageDao as MessageDaoImpl
                // Passing false runs the query outside a transaction, and Room re-runs it and
                // emits again each time the chat_messages table is invalidated.
                val messages = CoroutinesRoom.createFlow(
                    dao.database,
                    false,
                    arrayOf("chat_messages"),
                    MessagesQuery(dao, room, limit),
                )
                // Each page the query returns goes through a MessagePageMapper built from the same
                // limit and room before it reaches the collector.
                messages.collect(SuspendTask(collector, 13, MessagePageMapper(limit, room, null)))
            }

            1 -> {
                // A null query, an empty one and a non-empty one each select a different upstream,
                // and all three feed the same collector.
                val query = value as String?
                val flow: Flow<*> = if (query == null) {
                    MappedFlow(AppStore.state, 3, target)
                } else if (query.isEmpty()) {
                    BlockFlow(ActionsLambda(2, 3, null))
                } else {
                    SourceFlow(AppStore.state, target, query, 1)
                }
                flow.collect(collector)
            }

            // Emits the transformed latest value.
            2 -> {
                collector.emit((target as suspend (Any?) -> Any?)(value))
            }

            // Emits the transform of three combined values.
            3 -> {
                val args = value as Array<Any?>
                collector.emit((target as suspend (Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2]))
            }

            // Emits the transform of two combined values.
            else -> {
                val args = value as Array<Any?>
                collector.emit((target as suspend (Any?, Any?) -> Any?)(args[0], args[1]))
            }
        }
    }
}
