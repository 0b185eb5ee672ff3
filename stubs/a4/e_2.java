// Plain stand-in for merged lambdas of the event transport (library internals that only a shipped
// build holds). Kind 17: WorkInitializer's critical section, which schedules an upload (attempt 1)
// for every destination that the store holds.
package a4;

import android.database.Cursor;
import android.util.Base64;

public final class e_2 implements fc.b_2 {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object e() {
        q3.i initializer = (q3.i) target;
        ec.g_2 store = (ec.g_2) initializer.x;
        try (Cursor cursor = store.a().rawQuery("SELECT backend_name, priority, extras FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                String extras = cursor.getString(2);
                xb.j destination = new xb.j(cursor.getString(0),
                        extras == null ? null : Base64.decode(extras, Base64.DEFAULT), hc.a_2.b(cursor.getInt(1)));
                initializer.y.v(destination, 1, false);
            }
        }
        return null;
    }
}
