/*
 * Backs the queue database with two tables, queued_action and queue_meta, both covered by the
 * invalidation tracker and by clearAllTables. Opening is handed to QueueDatabaseOpenDelegate, and
 * the DAO is created lazily on first request and then reused.
 */
package ceui.pixiv.actionqueue.internal.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.download2.ProviderFactory
import app.queue.db.QueueDatabaseOpenDelegate
import app.queue.db.WorkSpecDao
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

internal class ActionQueueDatabase_Impl : ActionQueueDatabase() {

    /**
     * Built on the first operationDao() call and cached after that; the factory receives this
     * database.
     */
    private val operationDaoLazy: Lazy<Any?> = lazy(ProviderFactory(10, this))

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>(WorkSpecDao::class to emptyList())

    /**
     * The shadow-table and view maps are empty, so only the two named tables are watched.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "queued_action", "queue_meta")

    override fun createOpenDelegate(): RoomOpenDelegate = QueueDatabaseOpenDelegate(this)

    override fun clearAllTables() {
        performClear(false, "queued_action", "queue_meta")
    }

    /** Called by the open delegate once the connection is open: starts tracking table changes. */
    fun A(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /**
     * No auto-migration specs or auto-migrations are declared; both methods return new empty
     * collections.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * The cast is unchecked, so a factory value that is not a WorkSpecDao throws
     * ClassCastException here.
     */
    override fun operationDao(): WorkSpecDao = operationDaoLazy.value as WorkSpecDao
}
