/*
 * A serializable value pair of a SearchTarget and a flag. Equality and hashing use both fields, so
 * two patches with the same target and flag are interchangeable as map keys.
 */
package app.search;

import java.io.Serializable;

public final class Patch implements Serializable {
    public final SearchTarget bucket;
    public final boolean openCustomRange;

    public Patch(SearchTarget searchTarget, boolean openCustomRange) {
        this.bucket = searchTarget;
        this.openCustomRange = openCustomRange;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Patch)) {
            return false;
        }
        Patch patch = (Patch) other;
        // Both fields must match; the target is compared by reference with ==.
        return this.bucket == patch.bucket && this.openCustomRange == patch.openCustomRange;
    }

    public int hashCode() {
        SearchTarget searchTarget = this.bucket;
        // A null bucket contributes 0, so hashing never throws on a missing target.
        int iHashCode = (searchTarget == null ? 0 : searchTarget.hashCode()) * 31;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this
        // matches Boolean.hashCode(openCustomRange).
        int i = this.openCustomRange ? 1231 : 1237;
        // Integer.hashCode returns its argument unchanged. For example, a null bucket with
        // openCustomRange true gives 0 * 31 + 1231 = 1231.
        return Integer.hashCode(i) + iHashCode;
    }

    public String toString() {
        return "Patch(bucket=" + this.bucket + ", openCustomRange=" + this.openCustomRange + ")";
    }
}
