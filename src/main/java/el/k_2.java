package el;

import app.anim.AnimKeyframe;
import app.animation.KeyframeSet;

/**
 * A merged class of the shipped build; kind 20 (BaseKeyframeAnimation) is the keyframe set of an
 * animation without keyframes: empty, over progress 0..1, never changing.
 */
public final class k_2 implements KeyframeSet {

    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public float getStartProgress() {
        return 0f;
    }

    @Override
    public float getEndProgress() {
        return 1f;
    }

    @Override
    public AnimKeyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean isCachedFor(float progress) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean isInRange(float progress) {
        return false;
    }
}
