package app.animation;

import java.util.List;

/**
 * An animation whose keyframes hold values of the type it gives (Lottie's KeyframeAnimation).
 */
public abstract class KeyframeAnimation extends BaseKeyframeAnimation {
    public KeyframeAnimation(List list) {
        super(list);
    }
}
