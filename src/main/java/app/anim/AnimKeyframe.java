/*
 * Holds one animation keyframe: its start and end values, the frame span it covers, and the
 * interpolators that shape motion between them. getStartProgress and getEndProgress turn that
 * frame span into fractions of the composition's frame range. Each fraction is computed once and
 * cached in a field that starts at Float.MIN_VALUE, which marks it as not yet computed. Keyframes
 * built from KeyValues or from a single value have no composition and no interpolators. They
 * report progress 0 to 1 and count as static.
 */
package app.anim;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import animation.Composition;
import keyvalues.KeyValue;

public class AnimKeyframe {

    /**
     * Nullable. Null means the keyframe runs to the composition's end, so getEndProgress yields 1.
     */
    public Float endFrame;
    public final Composition composition;

    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one. A real progress
     * equal to it would simply be recomputed on each call and give the same result.
     */
    public float startProgressCache = Float.MIN_VALUE;
    public float endProgressCache = Float.MIN_VALUE;

    public android.graphics.PointF pathCp1 = null;
    public android.graphics.PointF pathCp2 = null;

    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;

    public AnimKeyframe(
        Composition composition,
        Object startValue,
        Object endValue,
        Interpolator interpolator,
        float startFrame,
        Float endFrame
    ) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public AnimKeyframe(KeyValue startValue, KeyValue endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        // Float.MIN_VALUE to Float.MAX_VALUE covers every frame. Because composition is null here,
        // the progress getters still return 0 and 1.
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public AnimKeyframe(Object value) {
        composition = null;
        this.startValue = value;
        this.endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public AnimKeyframe(
        Composition composition,
        Object startValue,
        Object endValue,
        Interpolator interpolator,
        Interpolator xInterpolator,
        Interpolator yInterpolator,
        float startFrame,
        Float endFrame
    ) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public AnimKeyframe(
        Composition composition,
        Object startValue,
        Object endValue,
        Interpolator xInterpolator,
        Interpolator yInterpolator,
        float startFrame
    ) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        // With no end frame, getEndProgress returns 1 whenever a composition is present.
        this.endFrame = null;
    }

    /**
     * True only when all three interpolators are null, as in both composition-less constructors. A
     * keyframe with only x/y interpolators is not static.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
            "startValue=" + startValue +
            ", endValue=" + endValue +
            ", startFrame=" + startFrame +
            ", endFrame=" + endFrame +
            ", interpolator=" + interpolator +
            '}';
    }

    public final float getStartProgress() {
        // Without a composition there is no frame range to divide by, so the keyframe starts at 0.
        if (composition == null) {
            return 0f;
        }
        if (startProgressCache == Float.MIN_VALUE) {
            // Example: composition frames 0..60 and startFrame 15 give 15 / 60 = 0.25. A
            // composition whose start and end frames are equal divides by zero, producing infinity
            // or NaN.
            startProgressCache = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgressCache;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgressCache == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgressCache = 1f;
            } else {
                float durationFrames = composition.endFrame - composition.startFrame;
                // Example: frames 15..45 in a 0..60 composition give 0.25 + 30 / 60 = 0.75. This
                // is summed in double and then narrowed. Calling getStartProgress also fills the
                // start cache.
                double endProgress = getStartProgress() + (double) (endFrame - startFrame) / durationFrames;
                endProgressCache = (float) endProgress;
            }
        }
        return endProgressCache;
    }


}
