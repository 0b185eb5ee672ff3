/*
 * Answers a question about events stored for one EventContext in an upload worker's SQLite event
 * store, with kind choosing the question. Kind 0 returns a Boolean that tells whether any event
 * row points at the context's id. Any other kind runs a StoreFunction, built with the value 7,
 * inside a store transaction and returns its result as an Iterable.
 */
package app.scheduler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.guard.GuardedTask;
import app.persistence.EventStore;
import app.persistence.SqliteEventStore;
import app.query.StoreFunction;
import app.transport.EventContext;

public final class EventContextLookup implements GuardedTask {

    public final int kind;
    public final UploadWorker source;
    public final EventContext query;

    public EventContextLookup(UploadWorker worker, EventContext entityEvent, int kind) {
        this.kind = kind;
        this.source = worker;
        this.query = entityEvent;

    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                EventContext entityEvent = this.query;
                EventStore eventStore = (EventStore) source.eventStore;
                SqliteEventStore eventStoreWrapper = (SqliteEventStore) eventStore;
                SQLiteDatabase db = eventStoreWrapper.getDatabase();
                // The id lookup and the events probe both run inside this transaction.
                // endTransaction in finally ends it even if a query throws, and it is marked
                // successful only when both complete.
                db.beginTransaction();
                try {
                    Long uid = SqliteEventStore.getContextId(db, entityEvent);
                    Boolean result;
                    // If the context has no id, no events query is made and the answer is FALSE.
                    if (uid == null) {
                        result = Boolean.FALSE;
                    }
                    else {
                        SQLiteDatabase database = eventStoreWrapper.getDatabase();
                        // LIMIT 1 stops at the first match; moveToNext is true exactly when some
                        // event uses this context id.
                        Cursor cursor = database.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[] { uid.toString() });
                        try {
                            boolean await = cursor.moveToNext();
                            result = await;
                        } finally {
                            cursor.close();
                        }
                    }
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    db.endTransaction();
                }
            // Every kind other than 0 takes this path.
            default:
                SqliteEventStore store = (SqliteEventStore) (EventStore) source.eventStore;
                store.getClass();
                return (Iterable) store.runInTransaction(new StoreFunction(store, 7, query));
        }
    }
}
