/*
 * Holds one cubic curve segment as two control points and an end vertex, with a readable dump for
 * logging.
 */
package app.graphics.curve;

import android.graphics.PointF;

public final class CubicSegment {
    public final PointF control1;
    public final PointF control2;
    public final PointF vertex;

    /**
     * Every point starts at the origin (0, 0) and can be changed in place, since the fields are
     * final but PointF is mutable.
     */
    public CubicSegment() {
        this.control1 = new PointF();
        this.control2 = new PointF();
        this.vertex = new PointF();
    }

    @Override
    public final String toString() {
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", Float.valueOf(this.vertex.x), Float.valueOf(this.vertex.y), Float.valueOf(this.control1.x), Float.valueOf(this.control1.y), Float.valueOf(this.control2.x), Float.valueOf(this.control2.y));
    }

    /**
     * Keeps the passed points themselves, so later edits to them show in this segment; the
     * argument order is control1, control2, vertex.
     */
    public CubicSegment(PointF pointF, PointF pointF2, PointF pointF3) {
        this.control1 = pointF;
        this.control2 = pointF2;
        this.vertex = pointF3;
    }
}
