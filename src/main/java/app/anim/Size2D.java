/*
 * Mutable float width/height pair that defaults to 1x1 and prints as, for example, "1.0x1.0".
 */
package app.anim;

public final class Size2D {

    public float x;
    public float y;

    public Size2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Size2D() {
        this(1, 1);
    }

    public String toString() {
        return x + "x" + y;
    }
}
