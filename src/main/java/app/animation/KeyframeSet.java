/*
 * Contract the animation uses to query the keyframe range, the current keyframe, value caching and
 * keyframe switching.
 */
package app.animation;

public interface KeyframeSet {
    boolean isEmpty();

    float getStartProgress();

    float getEndProgress();

    app.anim.AnimKeyframe getCurrentKeyframe();

    boolean isCachedFor(float progress);

    boolean isInRange(float progress);
}
