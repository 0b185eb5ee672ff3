package app.ui.dialog;

import android.graphics.Matrix;
import android.graphics.Path;

/** A straight line to (x, y) (PathSegmentBuilder.lineTo). */
public final class PathPoint extends PathOperation {
    public float x;
    public float y;

    /** Draws the line in the path's own coordinates: the transform is undone around lineTo. */
    @Override
    public void drawTo(Matrix transform, Path path) {
        transform.invert(matrix);
        path.transform(matrix);
        path.lineTo(x, y);
        path.transform(transform);
    }
}
