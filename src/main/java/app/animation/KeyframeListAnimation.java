package app.animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

/**
 * A point moving along the keyframes' path (Lottie's PathKeyframeAnimation): from each keyframe's
 * start point to its end point, curved by its control points (pathCp1, pathCp2) where it has them.
 */
public final class KeyframeListAnimation extends KeyframeAnimation {
    private final PointF point = new PointF();
    private final float[] pos = new float[2];
    private final PathMeasure pathMeasure = new PathMeasure();

    public KeyframeListAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValueAt(app.anim.AnimKeyframe keyframe, float progress) {
        PointF start = (PointF) keyframe.startValue;
        PointF end = (PointF) keyframe.endValue;
        if (start == null || end == null) {
            return start;
        }
        Path path = new Path();
        path.moveTo(start.x, start.y);
        PointF cp1 = keyframe.pathCp1;
        PointF cp2 = keyframe.pathCp2;
        if (cp1 != null && cp2 != null && (cp1.length() != 0f || cp2.length() != 0f)) {
            path.cubicTo(start.x + cp1.x, start.y + cp1.y, end.x + cp2.x, end.y + cp2.y, end.x, end.y);
        } else {
            path.lineTo(end.x, end.y);
        }
        pathMeasure.setPath(path, false);
        pathMeasure.getPosTan(progress * pathMeasure.getLength(), pos, null);
        point.set(pos[0], pos[1]);
        return point;
    }
}
