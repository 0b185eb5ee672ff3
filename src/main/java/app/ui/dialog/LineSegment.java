package app.ui.dialog;

/** A segment of PathSegmentBuilder: the line from (startX, startY) to its end point. */
public final class LineSegment {
    public final PathPoint end;
    public final float startX;
    public final float startY;

    public LineSegment(PathPoint end, float startX, float startY) {
        this.end = end;
        this.startX = startX;
        this.startY = startY;
    }

    /** The line's direction in degrees (atan of its slope, so -90..90). */
    public float getAngle() {
        return (float) Math.toDegrees(Math.atan((end.y - startY) / (end.x - startX)));
    }
}
