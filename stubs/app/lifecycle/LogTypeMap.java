// Stands in for the shipped build's switch map over the analytics library's log kinds.
package app.lifecycle;

import kinds.ValueKind;

/** Maps a log kind index to its logger group: 1 errors, 2 warnings, 3 notices, 4 debug, 0 rest. */
public final class LogTypeMap {

    public static final int[] map = new int[ValueKind.values().length];

    static {
        map[ValueKind.ERROR.ordinal()] = 1;
        map[ValueKind.WARN.ordinal()] = 2;
        map[ValueKind.INFO.ordinal()] = 3;
        map[ValueKind.DEBUG.ordinal()] = 4;
    }

    private LogTypeMap() {}
}
