package app.animation;

import android.graphics.PointF;

import java.util.List;

/**
 * A `type` of 0 gives an int from getIntValue, and 1 gives a linearly blended int with cached
 * endpoints. Any other type steps between z8.b_2 values without blending.
 */
public final class MixedKeyframeAnimation
extends KeyframeAnimation {
    public final int type;

    public MixedKeyframeAnimation(int n10, List list) {
        super(list);
        this.type = n10;
    }

    @Override
    public final Object getValueAt(app.anim.AnimKeyframe keyframe, float f10) {
        switch (this.type) {
            case 0: {
                return this.getIntValue(keyframe, f10);
            }
            case 1: {
                Object startValue = keyframe.b;
                if (startValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                Object endValue = keyframe.c;
                int end;
                // 784923401 marks a cached value that has not been computed yet
                if (endValue == null) {
                    if (keyframe.k == 784923401) {
                        keyframe.k = (Integer) startValue;
                    }
                    // Without an end value, the cached start value serves as the end, so the
                    // result stays constant across the keyframe.
                    end = keyframe.k;
                } else {
                    if (keyframe.l == 784923401) {
                        keyframe.l = (Integer) endValue;
                    }
                    end = keyframe.l;
                }
                q3.c_2 callback = this.valueCallback;
                Integer integer;
                int result;
                // A non-null callback result takes priority; a null result falls back to the
                // linear blend below.
                if (callback != null && (integer = (Integer) callback.u(keyframe.g, keyframe.h, (Integer) startValue, end, f10, this.getLinearProgress(), this.linearProgress)) != null) {
                    result = integer;
                } else {
                    if (keyframe.k == 784923401) {
                        keyframe.k = (Integer) startValue;
                    }
                    int start = keyframe.k;
                    PointF pointF = g9.h_2.a;
                    // For example, a start of 10, an end of 30 and f10 of 0.25 give 15. The cast
                    // truncates toward zero, so 12.9 becomes 12.
                    result = (int) ((end - start) * f10 + start);
                }
                return result;
            }
            default: {
                Object startValue = keyframe.b;
                q3.c_2 callback = this.valueCallback;
                z8.b_2 result;
                if (callback != null) {
                    float startFrame = keyframe.g;
                    Float endFrameValue = keyframe.h;
                    // A missing end frame reaches the callback as Float.MAX_VALUE.
                    float endFrame = endFrameValue == null ? Float.MAX_VALUE : endFrameValue.floatValue();
                    z8.b_2 start = (z8.b_2) startValue;
                    Object endValue = keyframe.c;
                    // A missing end value reaches the callback as the start value. This path
                    // passes interpolated rather than linear progress.
                    result = (z8.b_2) callback.u(startFrame, endFrame, start, endValue == null ? start : (z8.b_2) endValue, f10, this.getInterpolatedProgress(), this.linearProgress);
                } else {
                    // Without a callback, the start value holds until progress is exactly 1.0.
                    // From then on the end value is used, if there is one.
                    if (f10 == 1.0f) {
                        Object endValue = keyframe.c;
                        if (endValue != null) {
                            return (z8.b_2) endValue;
                        }
                    }
                    result = (z8.b_2) startValue;
                }
                return result;
            }
        }
    }

    public int getIntValue(app.anim.AnimKeyframe keyframe, float f10) {
        Object object2 = keyframe.b;
        Object object3 = keyframe.b;
        if (object2 == null || keyframe.c == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        q3.c_2 callback = this.valueCallback;
        if (callback != null) {
            Float endFrame = keyframe.h;
            // The callback is consulted only when the end frame is known, and a null result falls
            // through to the blend.
            if (endFrame != null) {
                Integer integer = (Integer) callback.u(keyframe.g, endFrame, (Integer) object3, (Integer) keyframe.c, f10, this.getLinearProgress(), this.linearProgress);
                if (integer != null) {
                    return integer;
                }
            }
        }
        float fraction = g9.h_2.b(f10, 0.0f, 1.0f);
        return uc.f_2.J((Integer) object3, fraction, (Integer) keyframe.c);
    }
}
