package app.animation;

/** Told when a keyframe animation's value changes (BaseKeyframeAnimation.notifyUpdateListeners). */
public interface AnimationListener {
    void onUpdate();
}
