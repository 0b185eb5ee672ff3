package app.animation;

import u8.f0_2;

/**
 * This wraps another callback and rescales its 0..100 value to 0..255, so 50 becomes 127.5 without
 * rounding.
 */
public final class OpacityPercentCallback
extends q3.c_2 {
    public final q3.c_2 baseCallback;

    public OpacityPercentCallback(q3.c_2 valueCallback) {
        super(13);
        this.baseCallback = valueCallback;
    }

    @Override
    public final Object s(h9.b_2 frameInfo) {
        Float value = (Float) (Object) (f0_2) this.baseCallback.v;
        // A null value is passed through, so the animation falls back to its own keyframes.
        if (value == null) {
            return null;
        }
        // Scale a 0..100 percentage to a 0..255 alpha
        return value * 2.55f;
    }
}
