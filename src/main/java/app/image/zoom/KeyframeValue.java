/*
 * Wraps one AnimKeyframe as a KeyframeSet and remembers the last progress value it was asked
 * about. The PointF and no-argument constructors create a new AnimKeyframe, the latter at (0, 0).
 * The list constructor takes the list's first element and starts progress at -1. Range and
 * progress bounds come from the keyframe, and isEmpty is always false.
 */
package app.image.zoom;

import android.graphics.PointF;

import app.anim.AnimKeyframe;
import app.animation.KeyframeSet;

import java.util.List;

public final class KeyframeValue implements KeyframeSet {

    public final Object keyframe;

    public float progress;

    public KeyframeValue(float f, PointF keyframe) {
        this.progress = f;
        this.keyframe = new AnimKeyframe(keyframe);
    }

    public KeyframeValue() {
        this.progress = 0.0f;
        this.keyframe = new AnimKeyframe(new PointF(0.0f,0.0f));
    }

    @Override
    public AnimKeyframe getCurrentKeyframe() {

        return (AnimKeyframe)keyframe;
    }

    /**
     * The argument is ignored; the answer depends only on whether the keyframe is static.
     */
    @Override
    public boolean isInRange(float f) {
        return !((AnimKeyframe)keyframe).isStatic();
    }

    /**
     * Returns true when f equals the stored progress; otherwise it stores f and returns false. So
     * calling with 0.5 twice gives false, then true.
     */
    @Override
    public boolean isCachedFor(float f) {
        if (this.progress == f) {
            return true;
        }
        this.progress = f;
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public float getEndProgress() {
        return ((AnimKeyframe)keyframe).getEndProgress();
    }

    @Override
    public float getStartProgress() {
        return ((AnimKeyframe)keyframe).getStartProgress();
    }

    /**
     * The list must be non-empty, or get(0) throws. A starting progress of -1 makes the first
     * isCachedFor miss unless it is asked for -1.
     */
    public KeyframeValue(List list) {
        this.progress = -1;
        keyframe = (AnimKeyframe) list.get(0);
    }
}
