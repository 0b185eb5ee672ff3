// Stand-in for the zoom view library's integer region of an image (not served here).
package region;

/** A rectangle of image pixels: left and top inclusive, right and bottom exclusive. */
public final class Region {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Region(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean isEmpty() {
        return left >= right || top >= bottom;
    }

    /** Whether the two regions share at least one pixel; an empty region meets nothing. */
    public boolean intersects(Region other) {
        return !isEmpty() && !other.isEmpty()
                && left < other.right && other.left < right
                && top < other.bottom && other.top < bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Region)) return false;
        Region r = (Region) o;
        return left == r.left && top == r.top && right == r.right && bottom == r.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Region(" + left + ", " + top + " - " + right + ", " + bottom + ")";
    }
}
