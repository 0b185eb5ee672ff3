package app.animation;

import android.graphics.PointF;

import java.util.List;

/**
 * Keyframe animations picked by kind (Lottie's). Kind 1: a point (PointKeyframeAnimation), blended
 * straight from the keyframe's start point to its end point.
 */
public final class StaticKeyframeAnimation extends KeyframeAnimation {
    public final int kind;
    private final PointF point = new PointF();

    public StaticKeyframeAnimation(int kind, List list) {
        super(list);
        this.kind = kind;
    }

    @Override
    public final Object getValueAt(app.anim.AnimKeyframe keyframe, float progress) {
        PointF start = (PointF) keyframe.startValue;
        PointF end = (PointF) keyframe.endValue;
        if (start == null || end == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        point.set(start.x + progress * (end.x - start.x), start.y + progress * (end.y - start.y));
        return point;
    }
}
