/*
 * A Condition value that holds a page threshold and a negated flag; equality, hashing and text all
 * use both fields, and nothing is evaluated here.
 */
package app.text.placeholder;

public final class PageGreaterThan implements Condition {

    public PageGreaterThan(int threshold, boolean negated) {
        this.threshold = threshold;
        this.negated = negated;
    }

    public final int threshold;

    public final boolean negated;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageGreaterThan)) {
            return false;
        }
        PageGreaterThan other = (PageGreaterThan) obj;
        if (threshold != other.threshold) {
            return false;
        }
        if (negated != other.negated) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Base-31 combination: threshold 3 with negated true gives 3 * 31 + 1231 = 1324.
        int result = Integer.hashCode(threshold);
        result = (result * 31) + Boolean.hashCode(negated);
        return result;
    }

    @Override
    public final String toString() {
        // For example "PageGreaterThan(threshold=3, negated=true)".
        return "PageGreaterThan("
                + "threshold=" + threshold + ", "
                + "negated=" + negated
                + ")";
    }
}
