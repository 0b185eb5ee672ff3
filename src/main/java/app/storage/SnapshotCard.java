package app.storage;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

/** A value made on demand, picked by kind: 0 is the app's default MMKV store. */
public final class SnapshotCard implements Function0<Object> {
    public final int kind;

    public SnapshotCard(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return MMKV.defaultMMKV();
            default:
                throw new IllegalStateException("SnapshotCard: no value for kind " + kind);
        }
    }
}
