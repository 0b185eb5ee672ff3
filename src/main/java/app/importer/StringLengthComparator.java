/*
 * Orders Strings by length, shorter first, and returns 0 for equal lengths. A null or non-String
 * argument throws.
 */
package app.importer;

import java.util.Comparator;

public final class StringLengthComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((String) obj).length(), ((String) obj2).length());
    }
}
