/*
 * A value object for page-number style: whether counting starts at 1 and whether numbers are
 * padded; equality and hashing cover both flags.
 */
package app.text.placeholder;

public final class PageNumbering {

    public PageNumbering(boolean indexFrom1, boolean padded) {
        this.indexFrom1 = indexFrom1;
        this.padded = padded;
    }

    public final boolean indexFrom1;

    public final boolean padded;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageNumbering)) {
            return false;
        }
        PageNumbering other = (PageNumbering) obj;
        if (indexFrom1 != other.indexFrom1) {
            return false;
        }
        if (padded != other.padded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two true flags give 1231 *
        // 31 + 1231 = 39392.
        int result = Boolean.hashCode(indexFrom1);
        result = (result * 31) + Boolean.hashCode(padded);
        return result;
    }

    @Override
    public final String toString() {
        // For example "PageNumbering(indexFrom1=true, padded=false)".
        return "PageNumbering("
                + "indexFrom1=" + indexFrom1 + ", "
                + "padded=" + padded
                + ")";
    }
}
