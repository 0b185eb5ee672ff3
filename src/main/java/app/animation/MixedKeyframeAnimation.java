/*
 * Produces one of three kinds of value, chosen by type. Type 0 interpolates integers with clamped
 * progress, type 1 interpolates integers with unclamped progress and tolerates a missing end
 * value, and any other type steps between DocumentData values. In the integer branches a non-null
 * callback answer wins, while the DocumentData branch returns the callback's answer as it is.
 * Integer ends are unboxed into the keyframe's int fields on first use.
 */
package app.animation;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.model.DocumentData;

import android.graphics.PointF;

import java.util.List;

public final class MixedKeyframeAnimation
extends KeyframeAnimation {
    public final int type;

    public MixedKeyframeAnimation(int n10, List list) {
        super(list);
        this.type = n10;
    }

    @Override
    public final Object getValueAt(app.anim.AnimKeyframe keyframe, float progress) {
        switch (this.type) {
            case 0: {
                return this.getIntValue(keyframe, progress);
            }
            case 1: {
                Object startValue = keyframe.startValue;
                if (startValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                Object endValue = keyframe.endValue;
                int end;
                // 784923401 marks a cached value that has not been computed yet
                if (endValue == null) {
                    if (keyframe.startValueInt == 784923401) {
                        keyframe.startValueInt = (Integer) startValue;
                    }
                    // With no end value, the start value serves as both ends, so the result stays
                    // constant.
                    end = keyframe.startValueInt;
                } else {
                    if (keyframe.endValueInt == 784923401) {
                        keyframe.endValueInt = (Integer) endValue;
                    }
                    end = keyframe.endValueInt;
                }
                LottieValueCallback callback = this.valueCallback;
                Integer integer;
                int result;
                // Unlike getIntValue, a null end frame does not skip the callback here; it is
                // passed as Float.MAX_VALUE.
                if (callback != null && (integer = (Integer) callback.getValueInternal(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame.floatValue(), (Integer) startValue, end, progress, this.getLinearProgress(), this.linearProgress)) != null) {
                    result = integer;
                } else {
                    if (keyframe.startValueInt == 784923401) {
                        keyframe.startValueInt = (Integer) startValue;
                    }
                    // Progress is not clamped in this branch, so a progress of 1.5 between 10 and
                    // 30 yields 40.
                    int start = keyframe.startValueInt;
                    PointF pointF = null;
                    // For example, a start of 10, an end of 30 and progress of 0.25 give 15. The cast
                    // truncates toward zero, so 12.9 becomes 12.
                    result = (int) ((end - start) * progress + start);
                }
                return result;
            }
            default: {
                Object startValue = keyframe.startValue;
                LottieValueCallback callback = this.valueCallback;
                DocumentData result;
                // The callback receives the eased progress from getInterpolatedProgress rather
                // than the linear one, and a missing end value is replaced by the start.
                if (callback != null) {
                    float startFrame = keyframe.startFrame;
                    Float endFrameValue = keyframe.endFrame;
                    float endFrame = endFrameValue == null ? Float.MAX_VALUE : endFrameValue.floatValue();
                    DocumentData start = (DocumentData) startValue;
                    Object endValue = keyframe.endValue;
                    result = (DocumentData) callback.getValueInternal(startFrame, endFrame, start, endValue == null ? start : (DocumentData) endValue, progress, this.getInterpolatedProgress(), this.linearProgress);
                } else {
                    // Without a callback, text values do not blend: only a progress of exactly 1
                    // switches to the end value, and anything else, including 0.99, keeps the
                    // start.
                    if (progress == 1.0f) {
                        Object endValue = keyframe.endValue;
                        if (endValue != null) {
                            return (DocumentData) endValue;
                        }
                    }
                    result = (DocumentData) startValue;
                }
                return result;
            }
        }
    }

    public int getIntValue(app.anim.AnimKeyframe keyframe, float progress) {
        Object startValue = keyframe.startValue;
        if (startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        LottieValueCallback callback = this.valueCallback;
        // The callback is consulted only when the keyframe has an end frame; otherwise plain
        // interpolation is used.
        if (callback != null) {
            Float endFrame = keyframe.endFrame;
            if (endFrame != null) {
                Integer integer = (Integer) callback.getValueInternal(keyframe.startFrame, endFrame, (Integer) startValue, (Integer) keyframe.endValue, progress, this.getLinearProgress(), this.linearProgress);
                if (integer != null) {
                    return integer;
                }
            }
        }
        // Progress is clamped to 0..1 first, so 1.4 between 0 and 100 gives 100.
        float fraction = MiscUtils.clamp(progress, 0.0f, 1.0f);
        return MiscUtils.lerp((int) (Integer) startValue, (int) (Integer) keyframe.endValue, fraction);
    }
}
