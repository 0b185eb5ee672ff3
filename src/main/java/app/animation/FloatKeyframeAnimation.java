/*
 * Interpolates float keyframe values. A value callback, if set, may supply the value. Otherwise
 * the start and end floats are unboxed once into the keyframe's float fields and blended linearly
 * by the eased progress.
 */
package app.animation;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public final class FloatKeyframeAnimation
extends KeyframeAnimation {
    public FloatKeyframeAnimation(List list) {
        super(list);
    }

    /**
     * Reads the set's current keyframe and the eased progress directly, so it bypasses getValue's
     * cache and its split-dimension path.
     */
    public final float getCurrentValue() {
        return this.getFloatValue(this.keyframeSet.getCurrentKeyframe(), this.getInterpolatedProgress());
    }

    @Override
    public final Object getValueAt(app.anim.AnimKeyframe keyframe, float progress) {
        return this.getFloatValue(keyframe, progress);
    }

    public final float getFloatValue(app.anim.AnimKeyframe keyframe, float progress) {
        Object startValue = keyframe.startValue;
        // Both ends must be present even when a callback would supply the value.
        if (startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        LottieValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            // A missing end frame is passed as Float.MAX_VALUE; a null answer from the callback
            // falls through to plain interpolation.
            Float value = (Float) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame.floatValue(), (Float) startValue, (Float) keyframe.endValue, progress, this.getLinearProgress(), this.linearProgress);
            if (value != null) {
                return value;
            }
        }
        // -3.9876458E06F marks a cached value that has not been computed yet
        if (keyframe.startValueFloat == -3.9876458E06F) {
            keyframe.startValueFloat = (Float) startValue;
        }
        float start = keyframe.startValueFloat;
        if (keyframe.endValueFloat == -3.9876458E06F) {
            keyframe.endValueFloat = (Float) keyframe.endValue;
        }
        // For example, a start of 10, an end of 20 and a progress of 0.3 give 13.
        return MiscUtils.lerp(start, keyframe.endValueFloat, progress);
    }
}
