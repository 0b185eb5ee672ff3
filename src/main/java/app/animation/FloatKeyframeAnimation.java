package app.animation;

import java.util.List;

public final class FloatKeyframeAnimation
extends KeyframeAnimation {
    public FloatKeyframeAnimation(List list) {
        super(list);
    }

    public final float getCurrentValue() {
        // This reads the current keyframe directly and does not touch getValue's cache.
        return this.getFloatValue(this.keyframeSet.getCurrentKeyframe(), this.getInterpolatedProgress());
    }

    @Override
    public final Object getValueAt(app.anim.AnimKeyframe keyframe, float f10) {
        return this.getFloatValue(keyframe, f10);
    }

    public final float getFloatValue(app.anim.AnimKeyframe keyframe, float f10) {
        Object object2 = keyframe.b;
        Object object3 = keyframe.b;
        // Both endpoints are required; a keyframe with either one missing throws.
        if (object2 == null || keyframe.c == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        q3.c_2 valueCallback = this.valueCallback;
        // A non-null callback result replaces interpolation. A null result falls back to the
        // cached endpoints.
        if (valueCallback != null) {
            Float value = (Float) valueCallback.u(keyframe.g, keyframe.h, (Float) object3, (Float) keyframe.c, f10, this.getLinearProgress(), this.linearProgress);
            if (value != null) {
                return value;
            }
        }
        // -3.9876458E06F marks a cached value that has not been computed yet
        if (keyframe.i == -3.9876458E06F) {
            keyframe.i = (Float) object3;
        }
        float start = keyframe.i;
        if (keyframe.j_2 == -3.9876458E06F) {
            keyframe.j_2 = (Float) keyframe.c;
        }
        return g9.h_2.f(start, keyframe.j_2, f10);
    }
}
