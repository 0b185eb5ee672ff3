package app.ui.dialog;

/** A turn of the heading: an arc in its bounds, from startRotation over sweep degrees. */
public final class RotationArc {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startRotation;
    public float sweep;

    public RotationArc(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
