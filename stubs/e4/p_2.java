// Stand-in for the shipped build's merged one-argument lambdas of the image zoom library (not
// served); kind 14 gives an item's text for a log line.
package e4;

import kotlin.jvm.functions.Function1;

public final class p_2 implements Function1<Object, CharSequence> {

    private final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        switch (kind) {
            case 14:
                return String.valueOf(item);
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
