/*
 * Declares a Room database exposing one WorkSpecDao, plus process-wide shared objects: a
 * ConnectionPool built with 16, a RetryPolicy built with 1, 2 and 20, and an untyped concurrent
 * map.
 */
package ceui.pixiv.actionqueue.internal.db;

import androidx.room.RoomDatabase;

import ceui.lisa.database.RetryPolicy;

import app.queue.db.WorkSpecDao;

import app.settings.ConnectionPool;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ActionQueueDatabase extends RoomDatabase {
    public abstract WorkSpecDao operationDao();

    public static final ConnectionPool pool = new ConnectionPool(16);
    public static final RetryPolicy retryPolicy = new RetryPolicy(1, 2, 20);
    public static final ConcurrentHashMap pendingOperations = new ConcurrentHashMap<>();
}
