package motion;

/**
 * A direction that a page slides out towards, as a unit step on each axis.
 */
public enum SlideDirection {
    DOWN(0, 1);

    public final int dx;
    public final int dy;

    SlideDirection(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
