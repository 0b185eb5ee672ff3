// Stand-in for the event transport's SQLiteEventStore.recordNextCallTime step (library internals
// that only a shipped build holds): keeps when the destination may next be called.
package ceui.lisa.utils;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.persistence.TaskGroup;
import xb.j;

public final class ActionOutbox implements TaskGroup {
    private final long nextCallTime;
    private final j transportContext;

    public ActionOutbox(long nextCallTime, j transportContext) {
        this.nextCallTime = nextCallTime;
        this.transportContext = transportContext;
    }

    /** Sets next_request_ms of the destination's row in transport_contexts, adding the row if missing. */
    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        int priority = hc.a_2.a(transportContext.c);
        ContentValues values = new ContentValues();
        values.put("next_request_ms", nextCallTime);
        int updated = db.update("transport_contexts", values, "backend_name = ? and priority = ?",
                new String[] {transportContext.a, String.valueOf(priority)});
        if (updated < 1) {
            values.put("backend_name", transportContext.a);
            values.put("priority", priority);
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
