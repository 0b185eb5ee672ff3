package ceui.pixiv.chat.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.queue.db.QueueDatabaseOpenDelegate
import common.ChatDao
import kotlin.reflect.KClass

/**
 * The concrete ChatDatabase that Room builds: its schema is QueueDatabaseOpenDelegate's chat kind,
 * and its DAO is made once, on first use.
 */
class ChatDatabase_Impl : ChatDatabase() {

    private val chatDaoLazy: Lazy<ChatDao> = lazy { ChatDao(this) }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "chat_messages")

    override fun createOpenDelegate(): RoomOpenDelegate = QueueDatabaseOpenDelegate(this)

    override fun clearAllTables() {
        performClear(false, "chat_messages")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>(ChatDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /** Called by the open delegate once the connection is open: starts tracking table changes. */
    fun A(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun chatDao(): ChatDao = chatDaoLazy.value
}
