/*
 * Binds entity fields to the positional parameters of an INSERT statement chosen by kind, so one
 * adapter type serves queue rows, the cooldown meta row and chat messages. createQuery supplies
 * the SQL for the kind. The public bind casts the entity and forwards it to the matching private
 * overload, whose parameter order follows the column list in that SQL. The kind is fixed at
 * construction, so an adapter must only ever be given entities of its own type.
 */
package app.queue.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ceui.pixiv.chat.data.ChatMessageEntity
import ceui.pixiv.chat.data.DeliveryStatus

/**
 * Insert adapter shared by three tables: kind 0 writes `queued_action`,
 * kind 1 writes `queue_meta`, any other kind writes `chat_messages`.
 */
internal class ActionQueueInsertAdapter : EntityInsertAdapter<Any?> {
  /**
   * Selects both the SQL text and the bind overload, and does not change after construction.
   */
  val kind: Int

  /**
   * The no-argument form builds the queue_meta adapter, kind 1.
   */
  constructor() : super() {
    this.kind = 1
  }

  /**
   * Any kind other than 0 or 1 falls through to the chat_messages branches in both createQuery and
   * bind.
   */
  constructor(kind: Int, extra: Any?) : super() {
    this.kind = kind
  }

  /**
   * Positions 1 to 11 follow the queued_action column order with id first; an id of 0 is turned
   * into NULL by the SQL, so the row gets a fresh key.
   */
  private fun bind(statement: SQLiteStatement, entity: ActionEntity) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.type)
    statement.bindText(3, entity.dedupeKey)
    statement.bindText(4, entity.payload)
    statement.bindLong(5, entity.gapMs)
    // Status is stored as its enum name, which matches the TEXT status column and the 'PENDING'
    // literal used by ActionQueueQuery.
    val _tmp: String = when (entity.status) {
      WorkState.PENDING -> {
        "PENDING"
      }
      WorkState.RUNNING -> {
        "RUNNING"
      }
      WorkState.FAILED -> {
        "FAILED"
      }
    }
    statement.bindText(6, _tmp)
    statement.bindLong(7, entity.attempt.toLong())
    statement.bindLong(8, entity.notBefore)
    statement.bindLong(9, entity.createdAt)
    // lastError is the only nullable queue column, so it is the only one that can be bound as
    // NULL.
    if (entity.lastError == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, entity.lastError)
    }
    statement.bindText(11, entity.owner)
  }

  private fun bind(statement: SQLiteStatement, entity: CooldownEntity) {
    // queue_meta holds a single row under this fixed key
    statement.bindText(1, "cooldown_until_ms")
    statement.bindLong(2, entity.cooldownUntilMs)
  }

  private fun bind(
    statement: SQLiteStatement,
    entity: ChatMessageEntity
  ) {
    // Each nullable field is copied into a local before the check so the smart cast applies, and a
    // null is bound as SQL NULL at that position.
    val localKey = entity.localKey
    if (localKey == null) {
      statement.bindNull(1)
    } else {
      statement.bindText(1, localKey)
    }
    val serverId = entity.serverId
    if (serverId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, serverId)
    }
    val clientMsgId = entity.clientMsgId
    if (clientMsgId == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, clientMsgId)
    }
    statement.bindLong(4, entity.uid)
    val room = entity.room
    if (room == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, room)
    }
    val displayName = entity.displayName
    if (displayName == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, displayName)
    }
    val text = entity.text
    if (text == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, text)
    }
    val illustId = entity.illustId
    if (illustId == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, illustId)
    }
    statement.bindLong(9, entity.ts)
    val state = entity.state
    // Delivery state is stored by name, and any value other than the three listed throws before
    // the insert runs.
    val _tmp: String = when (state) {
      DeliveryStatus.Sending -> {
        "Sending"
      }
      DeliveryStatus.Delivered -> {
        "Delivered"
      }
      DeliveryStatus.Failed -> {
        "Failed"
      }
      else -> {
        throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state)
      }
    }
    statement.bindText(10, _tmp)
    val replyToUid = entity.replyToUid
    if (replyToUid == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, replyToUid)
    }
    val replyToCmid = entity.replyToCmid
    if (replyToCmid == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, replyToCmid)
    }
    val replyToDisplayName = entity.replyToDisplayName
    if (replyToDisplayName == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, replyToDisplayName)
    }
    val replyToText = entity.replyToText
    if (replyToText == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, replyToText)
    }
  }

  public override fun createQuery(): String = when (this.kind) {
      // nullif(?, 0) turns a bound id of 0 into NULL, so AUTOINCREMENT assigns the id. ABORT makes
      // a clash on an explicit id fail rather than overwrite the row, unlike the REPLACE used for
      // the other two tables.
      0 -> "INSERT OR ABORT INTO `queued_action` (`id`,`type`,`dedupeKey`,`payload`,`gapMs`,`status`,`attempt`,`notBefore`,`createdAt`,`lastError`,`owner`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
      // REPLACE on the key primary key means writing the cooldown again overwrites its row instead
      // of adding a second one.
      1 -> "INSERT OR REPLACE INTO `queue_meta` (`key`,`value`) VALUES (?,?)"
      else -> "INSERT OR REPLACE INTO `chat_messages` (`local_key`,`server_id`,`client_msg_id`,`uid`,`room`,`display_name`,`text`,`illust_id`,`ts`,`state`,`reply_to_uid`,`reply_to_cmid`,`reply_to_display_name`,`reply_to_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

  /**
   * The cast throws ClassCastException if the entity does not match the adapter's kind, for
   * example an ActionEntity passed to a kind 1 adapter.
   */
  public override fun bind(statement: SQLiteStatement, entity: Any?) {
    when (this.kind) {
      0 -> { bind(statement, entity as ActionEntity) }
      1 -> { bind(statement, entity as CooldownEntity) }
      else -> { bind(statement, entity as ChatMessageEntity) }
    }
  }
}
