/*
 * Bundles a kind, two untyped objects and a long so that one small object can act as a page
 * selector, a guarded task, a function over a database, a deferred handler or a dialog click
 * listener. Each interface method casts payload and extra to the types it needs. jumpTo opens the
 * template screen from a user activity, execute records an outbox action at a time offset, apply
 * adds to a per-source dropped-event counter in SQLite, handle forwards to an event logger, and
 * onClick starts a sync coroutine. Only jumpTo reads kind.
 */
package app.scheduler;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.EventLogger;
import app.args.ArgumentKeys;
import app.concurrent.CoroutineBuilders;
import app.deferred.DeferredHandler;
import app.deferred.DeferredProvider;
import app.dialog.DialogClickListener;
import app.dialog.DialogHandle;
import app.guard.GuardedTask;
import analytics.AnalyticsHolder;
import app.persistence.EventStore;
import app.persistence.SqliteEventStore;
import app.persistence.TaskGroup;
import app.sync.SyncCoroutine;
import app.table.TableSyncRunnable;
import app.time.TimeSource;
import app.translate.StringBuilderHelper;
import app.transport.EventContext;

import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.activities.UActivity;
import ceui.lisa.activities.UserActivityV3;
import ceui.lisa.utils.ActionOutbox;
import ceui.pixiv.api.SyncApi;

import gallery.PageSelector;

public final class DroppedEventRecorder implements GuardedTask, TaskGroup,
        DeferredHandler, DialogClickListener, PageSelector {

    /**
     * Picks the activity type in jumpTo: 4 means UActivity and any other value means
     * UserActivityV3. The first constructor fixes it at 2.
     */
    public final int kind;
    /**
     * payload and extra are cast differently by each method, so an instance must be built with the
     * types that the called method expects, or the cast throws ClassCastException.
     */
    public final Object payload;
    public final Object extra;
    /**
     * Serves as the user id in jumpTo, the time offset in execute, the increment in apply, the
     * logged count in handle and the sync argument in onClick.
     */
    public final long count;

    /**
     * Builds the shape that handle() casts to: a log source string, a count and a
     * TableSyncRunnable.
     */
    public DroppedEventRecorder(String logSource, long count,
                         TableSyncRunnable extra) {
        this.kind = 2;
        this.payload = logSource;
        this.extra = extra;
        this.count = count;
    }

    /**
     * General form. Note that the argument order puts count first and kind last, unlike the field
     * order.
     */
    public DroppedEventRecorder(long count, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.count = count;
    }

    @Override
    public final void jumpTo(int i, String s) {
        switch (kind) {
            case 4:
                UActivity uActivity = (UActivity) this.payload;
                ArgumentKeys argumentKeys = (ArgumentKeys) this.extra;
                int flag = UActivity.stateFlag;
                // A finishing or destroyed activity gets no new screen; the method returns without
                // starting anything.
                if (uActivity.isFinishing() || uActivity.isDestroyed()) {
                    return;
                }
                Intent intent = new Intent(uActivity, TemplateActivity.class);
                intent.putExtra("dataType", argumentKeys.dataType);
                intent.putExtra("user id", this.count);
                // The page index i always goes in as initial_offset, while target_date is added
                // only when s is non-null.
                intent.putExtra("initial_offset", i);
                if (s != null) {
                    intent.putExtra("target_date", s);
                }
                uActivity.startActivity(intent);
                return;
            // Same as case 4 but for UserActivityV3; every kind other than 4 lands here.
            default:
                UserActivityV3 userActivityV3 = (UserActivityV3) this.payload;
                ArgumentKeys argumentKeys2 = (ArgumentKeys) this.extra;
                int flag2 = UserActivityV3.stateFlag;
                if (userActivityV3.isFinishing() || userActivityV3.isDestroyed()) {
                    return;
                }
                Intent intent2 = new Intent(userActivityV3, TemplateActivity.class);
                intent2.putExtra("dataType", argumentKeys2.dataType);
                intent2.putExtra("user id", this.count);
                intent2.putExtra("initial_offset", i);
                if (s != null) {
                    intent2.putExtra("target_date", s);
                }
                userActivityV3.startActivity(intent2);
        }
    }

    @Override
    public final Object execute() {
        UploadWorker worker = (UploadWorker) this.payload;
        EventContext query = (EventContext) this.extra;
        EventStore store = (EventStore) worker.eventStore;
        // The action time is the current clock time plus count, e.g. now 1000 and count 500 give
        // 1500.
        long time = ((TimeSource) worker.clock).currentTime() + this.count;
        SqliteEventStore eventStore = (SqliteEventStore) store;
        // getClass() throws NullPointerException at once if the store is null, before the
        // transaction starts.
        eventStore.getClass();
        // The ActionOutbox runs inside the store's transaction; the method always returns null.
        eventStore.runInTransaction(new ActionOutbox(time, query));
        return null;
    }


    @Override
    public final Object apply(Object input) {
        String logSource = (String)this.payload;
        ac.c_2 logEventDropped = (ac.c_2)this.extra;
        SQLiteDatabase db=(SQLiteDatabase)input;
        int intReason=logEventDropped.number;
        // The reason is turned into a string only to bind it in the query; the insert below stores
        // the int.
        String reason = Integer.toString(intReason);
        Cursor cursor =
                db.rawQuery(
                        "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource,reason});
        boolean alreadyExist;
        // The cursor is closed in finally, so it is released even if getCount throws.
        try {
            alreadyExist = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
        long count = this.count;
        // Upsert: an existing row for (log_source, reason) is incremented, otherwise a new row
        // starts at count. E.g. count 3 inserts 3; a later count 2 for the same pair makes it 5.
        if (alreadyExist) {
            db.execSQL(
                    StringBuilderHelper.concat(
                            count,
                            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ",
                            " WHERE log_source = ? AND reason = ?"),
                    new String[]{ logSource,reason});
            return null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("log_source", logSource);
        contentValues.put("reason", intReason);
        contentValues.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, contentValues);
        return null;
    }

    /**
     * Passes payload as the log source, count, and extra as a TableSyncRunnable to the EventLogger
     * that the provider supplies.
     */
    @Override
    public final void handle(DeferredProvider provider) {
        ((EventLogger)provider.get()).log((String)this.payload,this.count,
                        (TableSyncRunnable)this.extra);
    }

    @Override
    public final void onClick(DialogHandle dialog) {
        Object[]objArr = new Object[1];
        SyncApi.Entry entry = (
                SyncApi.Entry)this.payload;
        FragmentActivity owner = (FragmentActivity)this.extra;
        AnalyticsHolder.INSTANCE.tag("MoonSync");
        objArr[0] = entry.describe();
        AnalyticsHolder.logDebug(objArr);
        // The dialog is dismissed before the coroutine starts, so the sync work runs without it.
        dialog.dismiss();
        // The coroutine runs in the owner's lifecycleScope, so it is cancelled when that activity
        // is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, new SyncCoroutine(this.count,
                owner, entry, null), 3);
    }
}
