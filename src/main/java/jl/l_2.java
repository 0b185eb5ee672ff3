package jl;

import java.util.List;

import app.anim.AnimKeyframe;
import app.animation.KeyframeSet;

/**
 * The keyframe set of an animation with one keyframe (BaseKeyframeAnimation): that keyframe is
 * always current, and the value changes with progress unless the keyframe is static.
 */
public final class l_2 implements KeyframeSet {

    private final AnimKeyframe keyframe;
    private float cachedProgress = -1f;

    public l_2(List list) {
        this.keyframe = (AnimKeyframe) list.get(0);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public float getStartProgress() {
        return keyframe.getStartProgress();
    }

    @Override
    public float getEndProgress() {
        return keyframe.getEndProgress();
    }

    @Override
    public AnimKeyframe getCurrentKeyframe() {
        return keyframe;
    }

    @Override
    public boolean isCachedFor(float progress) {
        if (cachedProgress == progress) {
            return true;
        }
        cachedProgress = progress;
        return false;
    }

    @Override
    public boolean isInRange(float progress) {
        return !keyframe.isStatic();
    }
}
