/*
 * Orders PersistedOperation items by nextAttemptAt, earliest first; compareValues places null
 * values before non-null ones.
 */
package ceui.pixiv.actions;

import java.util.Comparator;

/** 按 nextAttemptAt 升序比较的比较器。 */
public final class NextAttemptComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(
                ((PersistedOperation) a).getNextAttemptAt(),
                ((PersistedOperation) b).getNextAttemptAt());
    }
}
