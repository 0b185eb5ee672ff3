/*
 * Acts as the Room open delegate for two databases, switching every callback on a kind fixed by
 * the constructor that ran: 0 for the action queue tables queued_action and queue_meta, 1 for
 * chat_messages. Room calls createAllTables on a new database and onValidateSchema to check an
 * existing file against the entity layout. It calls the migrate hooks around migrations and onOpen
 * once the database is ready. The CREATE statements, the expected layouts in validation and the
 * identity hash passed to super must stay in step, or opening fails validation.
 */
package app.queue.db

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column as TableColumn
import androidx.room.util.TableInfo.Index as TableIndex
import androidx.room.util.TableInfo as TableSchema
import app.subsampling.HashCombiner
import ceui.pixiv.actionqueue.internal.db.ActionQueueDatabase_Impl
import ceui.pixiv.chat.data.ChatDatabase_Impl
import java.util.Arrays
import nl.BindingAdapters
import androidx.sqlite.SQLiteConnection

/**
 * Open delegate shared by two databases: kind 0 is the action queue
 * database, kind 1 is the chat database.
 */
class QueueDatabaseOpenDelegate : RoomOpenDelegate {
  /**
   * Set only by the constructors and read by every callback to pick its branch.
   */
  val kind: Int

  /**
   * Kept so onOpen can cast it back to the concrete implementation for the same kind.
   */
  val database: RoomDatabase

  /**
   * Schema version 3 and its identity hashes; the first hash is the same string written into
   * room_master_table in the chat branch, so changing one means changing the other.
   */
  constructor(impl: ChatDatabase_Impl) : super(3, "9079657644f41ae9b2db59b2b2c9e598", "7ad2011b512ea051ccf0942c8aacf0fd") {
    this.kind = 1
    this.database = impl
  }

  /**
   * Schema version 2; pairing kind 0 with ActionQueueDatabase_Impl here is what keeps the cast in
   * onOpen valid.
   */
  internal constructor(impl: ActionQueueDatabase_Impl) : super(2, "124fb9054d548d26600b4c1dc3e0b110", "3992524bded1042f062314dc933b5b73") {
    this.kind = 0
    this.database = impl
  }

  // Creates all tables and stores the identity hash
  public override fun createAllTables(connection: SQLiteConnection) {
    when (kind) {
      0 -> {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, which the insert adapter relies on when it
        // binds nullif(?, 0).
        BindingAdapters.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queued_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `dedupeKey` TEXT NOT NULL, `payload` TEXT NOT NULL, `gapMs` INTEGER NOT NULL, `status` TEXT NOT NULL, `attempt` INTEGER NOT NULL, `notBefore` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastError` TEXT, `owner` TEXT NOT NULL)")
        // Both index names and column orders must equal the ones checked in onValidateSchema.
        BindingAdapters.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_queued_action_status_owner_notBefore_id` ON `queued_action` (`status`, `owner`, `notBefore`, `id`)")
        BindingAdapters.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_queued_action_dedupeKey_owner_status` ON `queued_action` (`dedupeKey`, `owner`, `status`)")
        // key is the primary key, so INSERT OR REPLACE on queue_meta keeps at most one row per
        // key.
        BindingAdapters.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queue_meta` (`key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        // Room's bookkeeping table is created in the same pass so the identity hash can be stored
        // with the schema.
        BindingAdapters.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row id is fixed, so REPLACE keeps a single identity row, which Room compares with
        // the hash passed to super.
        BindingAdapters.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '124fb9054d548d26600b4c1dc3e0b110')")
      }
      else -> {
        BindingAdapters.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_messages` (`local_key` TEXT NOT NULL, `server_id` INTEGER, `client_msg_id` TEXT, `uid` INTEGER NOT NULL, `room` TEXT NOT NULL, `display_name` TEXT, `text` TEXT, `illust_id` INTEGER, `ts` INTEGER NOT NULL, `state` TEXT NOT NULL, `reply_to_uid` INTEGER, `reply_to_cmid` TEXT, `reply_to_display_name` TEXT, `reply_to_text` TEXT, PRIMARY KEY(`local_key`))")
        // The index on room then ts serves lookups by room ordered by ts.
        BindingAdapters.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_messages_room_ts` ON `chat_messages` (`room`, `ts`)")
        BindingAdapters.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        BindingAdapters.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9079657644f41ae9b2db59b2b2c9e598')")
      }
    }
  }

  // Drops all tables
  public override fun dropAllTables(connection: SQLiteConnection) {
    when (kind) {
      0 -> {
        // room_master_table is not dropped here, and createAllTables later overwrites its row.
        BindingAdapters.execSQL(connection, "DROP TABLE IF EXISTS `queued_action`")
        BindingAdapters.execSQL(connection, "DROP TABLE IF EXISTS `queue_meta`")
      }
      else -> {
        // Only chat_messages exists for kind 1.
        BindingAdapters.execSQL(connection, "DROP TABLE IF EXISTS `chat_messages`")
      }
    }
  }

  /**
   * No extra work is done after creation, because createAllTables already writes the identity row.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  // Sets up invalidation tracking on the opened database
  public override fun onOpen(connection: SQLiteConnection) {
    val kind = this.kind
    val database = this.database
    // The cast matches the constructor that set kind, so it cannot fail for instances built by
    // these constructors.
    when (kind) {
      0 -> {
        (database as ActionQueueDatabase_Impl).A(connection)
      }
      else -> {
        (database as ChatDatabase_Impl).A(connection)
      }
    }
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Both kinds make the same Room utility call, which removes full-text-search sync triggers
   * before migration steps run.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
    when (kind) {
      0 -> {
        androidx.room.util.dropFtsSyncTriggers(connection)
      }
      else -> {
        androidx.room.util.dropFtsSyncTriggers(connection)
      }
    }
  }

  // Compares the expected table layout with the one found in the database
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
    // file. The first mismatch returns false with an Expected/Found message; otherwise the result
    // is true.
    when (kind) {
      0 -> {
        val _columnsQueuedAction = LinkedHashMap<String, TableColumn>()
        // TableColumn arguments are name, type, notNull, position in the primary key (0 if not
        // part of it), default value and a created-from marker; id is primary key position 1.
        _columnsQueuedAction.put("id", TableColumn("id", "INTEGER", true, 1, null, 1))
        _columnsQueuedAction.put("type", TableColumn("type", "TEXT", true, 0, null, 1))
        _columnsQueuedAction.put("dedupeKey", TableColumn("dedupeKey", "TEXT", true, 0, null, 1))
        _columnsQueuedAction.put("payload", TableColumn("payload", "TEXT", true, 0, null, 1))
        _columnsQueuedAction.put("gapMs", TableColumn("gapMs", "INTEGER", true, 0, null, 1))
        _columnsQueuedAction.put("status", TableColumn("status", "TEXT", true, 0, null, 1))
        _columnsQueuedAction.put("attempt", TableColumn("attempt", "INTEGER", true, 0, null, 1))
        _columnsQueuedAction.put("notBefore", TableColumn("notBefore", "INTEGER", true, 0, null, 1))
        _columnsQueuedAction.put("createdAt", TableColumn("createdAt", "INTEGER", true, 0, null, 1))
        // notNull is false because lastError is the one queue column created without NOT NULL.
        _columnsQueuedAction.put("lastError", TableColumn("lastError", "TEXT", false, 0, null, 1))
        _columnsQueuedAction.put("owner", TableColumn("owner", "TEXT", true, 0, null, 1))
        val _foreignKeysQueuedAction = LinkedHashSet<TableInfo.ForeignKey>()
        val _indicesQueuedAction = LinkedHashSet<TableIndex>()
        // Each index entry gives its name, non-unique, its columns and their sort orders, matching
        // the CREATE INDEX statements.
        _indicesQueuedAction.add(TableIndex("index_queued_action_status_owner_notBefore_id", false, listOf(*arrayOf("status", "owner", "notBefore", "id")), listOf(*arrayOf("ASC", "ASC", "ASC", "ASC"))))
        _indicesQueuedAction.add(TableIndex("index_queued_action_dedupeKey_owner_status", false, listOf(*arrayOf("dedupeKey", "owner", "status")), listOf(*arrayOf("ASC", "ASC", "ASC"))))
        val _infoQueuedAction = TableSchema("queued_action", _columnsQueuedAction, _foreignKeysQueuedAction, _indicesQueuedAction)
        val _existingQueuedAction = TableInfo.read(connection, "queued_action")
        // TableInfo equality compares columns, foreign keys and indices, so an extra or missing
        // index also fails the check.
        if (!_infoQueuedAction.equals(_existingQueuedAction)) {
          return RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("queued_action(ceui.pixiv.actionqueue.internal.db.ActionEntity).\n Expected:\n", _infoQueuedAction, "\n Found:\n", _existingQueuedAction))
        } else {
          // queue_meta is only read when queued_action matched, so at most one mismatch is
          // reported per open.
          val _columnsQueueMeta = LinkedHashMap<String, TableColumn>()
          _columnsQueueMeta.put("key", TableColumn("key", "TEXT", true, 1, null, 1))
          _columnsQueueMeta.put("value", TableColumn("value", "INTEGER", true, 0, null, 1))
          val _foreignKeysQueueMeta = LinkedHashSet<TableInfo.ForeignKey>()
          val _indicesQueueMeta = LinkedHashSet<TableIndex>()
          val _infoQueueMeta = TableSchema("queue_meta", _columnsQueueMeta, _foreignKeysQueueMeta, _indicesQueueMeta)
          val _existingQueueMeta = TableInfo.read(connection, "queue_meta")
          return if (!_infoQueueMeta.equals(_existingQueueMeta)) RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("queue_meta(ceui.pixiv.actionqueue.internal.db.QueueMetaEntity).\n Expected:\n", _infoQueueMeta, "\n Found:\n", _existingQueueMeta)) else RoomOpenDelegate.ValidationResult(true, null)
        }
      }
      else -> {
        // The chat columns use a HashMap sized for 14 entries; insertion order does not affect the
        // map comparison.
        val _columnsChatMessages = HashMap<String, TableColumn>(14)
        _columnsChatMessages.put("local_key", TableColumn("local_key", "TEXT", true, 1, null, 1))
        _columnsChatMessages.put("server_id", TableColumn("server_id", "INTEGER", false, 0, null, 1))
        _columnsChatMessages.put("client_msg_id", TableColumn("client_msg_id", "TEXT", false, 0, null, 1))
        _columnsChatMessages.put("uid", TableColumn("uid", "INTEGER", true, 0, null, 1))
        _columnsChatMessages.put("room", TableColumn("room", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("display_name", TableColumn("display_name", "TEXT", false, 0, null, 1))
        _columnsChatMessages.put("text", TableColumn("text", "TEXT", false, 0, null, 1))
        _columnsChatMessages.put("illust_id", TableColumn("illust_id", "INTEGER", false, 0, null, 1))
        _columnsChatMessages.put("ts", TableColumn("ts", "INTEGER", true, 0, null, 1))
        _columnsChatMessages.put("state", TableColumn("state", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("reply_to_uid", TableColumn("reply_to_uid", "INTEGER", false, 0, null, 1))
        _columnsChatMessages.put("reply_to_cmid", TableColumn("reply_to_cmid", "TEXT", false, 0, null, 1))
        _columnsChatMessages.put("reply_to_display_name", TableColumn("reply_to_display_name", "TEXT", false, 0, null, 1))
        // adds the last column and returns the empty foreign key set
        val _foreignKeysChatMessages = HashCombiner.putAndNewSet(_columnsChatMessages, "reply_to_text", TableColumn("reply_to_text", "TEXT", false, 0, null, 1), 0)
        // The chat table expects one index, on room and ts, both ascending.
        val _indicesChatMessages = HashSet<TableIndex>(1)
        _indicesChatMessages.add(TableIndex("index_chat_messages_room_ts", false, Arrays.asList("room", "ts"), Arrays.asList("ASC", "ASC")))
        val _infoChatMessages = TableSchema("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages)
        val _existingChatMessages = TableInfo.read(connection, "chat_messages")
        // A mismatch reports the chat entity name together with both layouts.
        return if (!_infoChatMessages.equals(_existingChatMessages)) RoomOpenDelegate.ValidationResult(false, HashCombiner.concat("chat_messages(ceui.pixiv.chat.data.ChatMessageEntity).\n Expected:\n", _infoChatMessages, "\n Found:\n", _existingChatMessages)) else RoomOpenDelegate.ValidationResult(true, null)
      }
    }
  }
}
