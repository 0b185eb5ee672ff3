package tasks;

import java.util.UUID;

import ceui.lisa.activities.Shaft;
import com.tencent.mmkv.MMKV;

/**
 * A suspend task that gives a string. Kind 2: this install's id (kept under "installation_id",
 * made once as a random UUID), read off the main thread.
 */
public final class SuspendStringTask extends bi.i implements ki.p_2 {
    public final int kind;

    public SuspendStringTask(int kind, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.kind = kind;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        return ((SuspendStringTask) p(scope, (kotlin.coroutines.Continuation) completion)).t(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object value, kotlin.coroutines.Continuation completion) {
        return new SuspendStringTask(kind, completion);
    }

    @Override
    public final Object t(Object result) {
        vh.a_2.c(result);
        MMKV prefs = Shaft.getPrefs();
        String id = prefs.getString("installation_id", null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.encode("installation_id", id);
        }
        return id;
    }
}
