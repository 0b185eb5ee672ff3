package app.ui.dialog;

import android.graphics.Matrix;
import android.graphics.Path;

/** One drawing step of a path built by PathSegmentBuilder, drawn under a transform. */
public abstract class PathOperation {
    protected final Matrix matrix = new Matrix();

    public abstract void drawTo(Matrix transform, Path path);
}
