/*
 * Wraps another value callback and rescales its float answers. It passes null through when there
 * is no wrapped callback or when that callback returns null.
 */
package app.animation;

import com.airbnb.lottie.value.LottieValueCallback;

import com.airbnb.lottie.value.LottieFrameInfo;

public final class OpacityPercentCallback
extends LottieValueCallback {
    public final LottieValueCallback baseCallback;

    public OpacityPercentCallback(LottieValueCallback valueCallback) {
        super(13);
        this.baseCallback = valueCallback;
    }

    @Override
    public final Object getValue(LottieFrameInfo frameInfo) {
        if (this.baseCallback == null) {
            return null;
        }
        // The wrapped callback must answer with a Float. For example, an answer of 40 becomes 102.
        Float value = (Float) this.baseCallback.getValue(frameInfo);
        if (value == null) {
            return null;
        }
        // Scale a 0..100 percentage to a 0..255 alpha
        return value * 2.55f;
    }
}
