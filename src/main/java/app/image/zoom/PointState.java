/*
 * Immutable snapshot of a scale and a point; x and y are copied out of the PointF, so later
 * changes to that PointF do not affect it.
 */
package app.image.zoom;

import android.graphics.PointF;

public final class PointState {

    public final float scale;
    public final float x;
    public final float y;

    public PointState(float scale, PointF point) {
        this.scale = scale;
        this.x = point.x;
        this.y = point.y;
    }
}
