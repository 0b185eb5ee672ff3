/*
 * A zero-argument function that returns Boolean.TRUE whatever its kind. Two shared instances, with
 * kinds 0 and 1, are exposed as constants, and both behave identically.
 */
package state;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier implements Function0 {
    public static final TrueSupplier alwaysTrue = new TrueSupplier(0);
    public static final TrueSupplier alwaysTrueAlt = new TrueSupplier(1);
    public final int kind;

    public TrueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            default:
                return Boolean.TRUE;
        }
    }
}
