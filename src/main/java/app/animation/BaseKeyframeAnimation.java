/*
 * Drives a value across a list of keyframes. setProgress clamps an incoming progress to the
 * keyframe range, stores it in linearProgress and lets the KeyframeSet pick the current keyframe,
 * then notifies the registered listeners when isInRange reports true. getValue turns the stored
 * progress into a value and caches it. It either splits the progress through separate x and y
 * interpolators into getValueSplit, or eases it and hands it to the subclass's getValueAt. Start
 * and end progress are read from the keyframe set lazily, with -1 meaning not yet read.
 */
package app.animation;

import com.airbnb.lottie.value.LottieValueCallback;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public LottieValueCallback valueCallback;
    public final ArrayList listeners = new ArrayList<>(1);
    public boolean started = false;
    public float linearProgress = 0.0f;
    public Object cachedValue = null;
    public float startProgress = -1.0f;
    public float endProgress = -1.0f;
    public final KeyframeSet keyframeSet;

    public BaseKeyframeAnimation(List list) {
        // Zero keyframes, one keyframe and several keyframes each get a different KeyframeSet;
        // KeyframeList, used for two or more, searches the list for the keyframe covering the
        // progress.
        this.keyframeSet = list.isEmpty() ? new el.k_2(20) : (list.size() == 1 ? new jl.l_2(list) : new KeyframeList(list));
    }

    public final void addUpdateListener(AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }

    public float getEndProgress() {
        // -1 marks the end as not yet fetched; once read it is kept for the life of this
        // animation.
        if (this.endProgress == -1.0f) {
            this.endProgress = this.keyframeSet.getEndProgress();
        }
        return this.endProgress;
    }

    /**
     * Returns 0 when there is no current keyframe, when it is static, or when it has no
     * interpolator; otherwise it eases the keyframe-local linear progress.
     */
    public final float getInterpolatedProgress() {
        app.anim.AnimKeyframe keyframe = this.keyframeSet.getCurrentKeyframe();
        if (keyframe != null && !keyframe.isStatic()) {
            TimeInterpolator interpolator = keyframe.interpolator;
            if (interpolator != null) {
                return interpolator.getInterpolation(this.getLinearProgress());
            }
        }
        return 0.0f;
    }

    /**
     * Maps the stored overall progress into the current keyframe's own span: for a keyframe from
     * 0.2 to 0.6 and a linearProgress of 0.3, the result is (0.3 - 0.2) / (0.6 - 0.2) = 0.25. A
     * static keyframe yields 0, and so does started being true.
     */
    public final float getLinearProgress() {
        if (!this.started) {
            app.anim.AnimKeyframe keyframe = this.keyframeSet.getCurrentKeyframe();
            if (!keyframe.isStatic()) {
                return (this.linearProgress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
            }
        }
        return 0.0f;
    }

    public Object getValue() {
        float progress = this.getLinearProgress();
        LottieValueCallback callback = this.valueCallback;
        KeyframeSet keyframeSet = this.keyframeSet;
        // The cached value is reused only when no value callback is set, the keyframe set reports
        // the same keyframe and progress as on the previous call, and isValueCallbackEnabled is
        // false. KeyframeList.isCachedFor records the pair as a side effect, so it is called on
        // every getValue that gets this far.
        if (callback == null && keyframeSet.isCachedFor(progress) && !this.isValueCallbackEnabled()) {
            return this.cachedValue;
        }
        app.anim.AnimKeyframe keyframe = keyframeSet.getCurrentKeyframe();
        TimeInterpolator xInterpolator = keyframe.xInterpolator;
        TimeInterpolator yInterpolator = keyframe.yInterpolator;
        Object value;
        // The split path is taken only when both axis interpolators are present; each eases the
        // same linear progress on its own.
        if (xInterpolator != null && yInterpolator != null) {
            value = this.getValueSplit(keyframe, progress, xInterpolator.getInterpolation(progress), yInterpolator.getInterpolation(progress));
        } else {
            value = this.getValueAt(keyframe, this.getInterpolatedProgress());
        }
        // Stored so that a later call with an unchanged keyframe and progress can return it
        // directly.
        this.cachedValue = value;
        return value;
    }

    /**
     * Subclasses that support split dimensions override this; the base implementation always
     * throws.
     */
    public Object getValueSplit(app.anim.AnimKeyframe keyframe, float progress, float xProgress, float yProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyUpdateListeners() {
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((AnimationListener) this.listeners.get(i)).onUpdate();
        }
    }

    public void setProgress(float progress) {
        KeyframeSet keyframeSet = this.keyframeSet;
        if (!keyframeSet.isEmpty()) {
            // Fetched lazily like the end progress; -1 means not yet read.
            if (this.startProgress == -1.0f) {
                this.startProgress = keyframeSet.getStartProgress();
            }
            float start = this.startProgress;
            // Clamp the progress to the keyframes' range
            if (progress < start) {
                if (start == -1.0f) {
                    this.startProgress = keyframeSet.getStartProgress();
                }
                progress = this.startProgress;
            } else if (progress > this.getEndProgress()) {
                progress = this.getEndProgress();
            }
            // linearProgress is stored before listeners run, so listeners that call getValue see
            // the new progress. An unchanged progress never notifies.
            if (progress != this.linearProgress) {
                this.linearProgress = progress;
                if (keyframeSet.isInRange(progress)) {
                    this.notifyUpdateListeners();
                }
            }
        }
    }

    public final void setValueCallback(LottieValueCallback callback) {
        LottieValueCallback previous = this.valueCallback;
        if (previous != null) {
            previous.getClass();
        }
        this.valueCallback = callback;
    }

    /**
     * False in the base class, so getValue's cache check depends only on the callback and the
     * keyframe set.
     */
    public boolean isValueCallbackEnabled() {
        return false;
    }

    public abstract Object getValueAt(app.anim.AnimKeyframe keyframe, float progress);
}
