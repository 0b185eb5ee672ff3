package ceui.pixiv.chat.data

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import common.ChatDao

/**
 * The chat messages database (`chat.db`, one table `chat_messages`). The process keeps one
 * instance in [chatDatabase], opened by AppHelpers.resetChatState.
 */
abstract class ChatDatabase : RoomDatabase() {

    abstract fun chatDao(): ChatDao

    companion object {
        @Volatile
        @JvmField
        var chatDatabase: ChatDatabase? = null

        /**
         * Brings a version 1 `chat_messages` table to the columns of version 2: the reply columns
         * that it lacks are added, and the room/time index is made.
         */
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                val present = HashSet<String>()
                connection.prepare("PRAGMA table_info(`chat_messages`)").use { stmt ->
                    val nameColumn = stmt.getColumnNames().indexOf("name")
                    while (stmt.step()) {
                        present.add(stmt.getText(nameColumn))
                    }
                }
                val added = linkedMapOf(
                    "reply_to_uid" to "INTEGER",
                    "reply_to_cmid" to "TEXT",
                    "reply_to_display_name" to "TEXT",
                    "reply_to_text" to "TEXT",
                )
                for ((name, type) in added) {
                    if (name !in present) {
                        connection.execSQL("ALTER TABLE `chat_messages` ADD COLUMN `$name` $type")
                    }
                }
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_room_ts` ON `chat_messages` (`room`, `ts`)")
            }
        }
    }
}
