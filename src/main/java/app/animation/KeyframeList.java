/*
 * Tracks which keyframe of an ordered list covers a given progress. isInRange keeps the current
 * keyframe while the progress stays inside it, and otherwise searches again with findKeyframe.
 * isCachedFor remembers the last keyframe and progress pair so callers can skip recomputing a
 * value. The list must be non-empty, because the ends are read from its first and last entries.
 */
package app.animation;

import java.util.List;

public final class KeyframeList
implements KeyframeSet {
    public app.anim.AnimKeyframe lastKeyframe = null;
    public float lastProgress = -1.0f;
    public final List keyframes;
    public app.anim.AnimKeyframe currentKeyframe;

    public KeyframeList(List list) {
        this.keyframes = list;
        // Progress 0 picks the starting keyframe before any progress has been set; currentKeyframe
        // is still null during this call.
        this.currentKeyframe = this.findKeyframe(0.0f);
    }

    public final app.anim.AnimKeyframe findKeyframe(float progress) {
        List list = this.keyframes;
        app.anim.AnimKeyframe last = (app.anim.AnimKeyframe) list.get(list.size() - 1);
        // Any progress at or past the last keyframe's start, including progress beyond the end,
        // maps to the last keyframe.
        if (progress >= last.getStartProgress()) {
            return last;
        }
        // Scans from the second-to-last entry down to the second. The first keyframe is the
        // fallback for anything not matched, including progress before its start. The current
        // keyframe is excluded because isInRange only searches after the progress has left it.
        for (int i10 = list.size() - 2; i10 >= 1; --i10) {
            app.anim.AnimKeyframe keyframe = (app.anim.AnimKeyframe) list.get(i10);
            if (this.currentKeyframe != keyframe && progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                return keyframe;
            }
        }
        return (app.anim.AnimKeyframe) list.get(0);
    }

    @Override
    public final app.anim.AnimKeyframe getCurrentKeyframe() {
        return this.currentKeyframe;
    }

    @Override
    public final float getEndProgress() {
        List list = this.keyframes;
        app.anim.AnimKeyframe keyframe = (app.anim.AnimKeyframe) list.get(list.size() - 1);
        return keyframe.getEndProgress();
    }

    @Override
    public final float getStartProgress() {
        return ((app.anim.AnimKeyframe) this.keyframes.get(0)).getStartProgress();
    }

    @Override
    public final boolean isCachedFor(float progress) {
        app.anim.AnimKeyframe last = this.lastKeyframe;
        app.anim.AnimKeyframe current = this.currentKeyframe;
        // Returns true only for a repeat of the same keyframe and progress, and otherwise records
        // the new pair. Two consecutive calls with the same arguments therefore give false, then
        // true.
        if (last == current && this.lastProgress == progress) {
            return true;
        }
        this.lastKeyframe = current;
        this.lastProgress = progress;
        return false;
    }

    @Override
    public final boolean isEmpty() {
        // Always false, so setProgress always goes on to clamp and store.
        return false;
    }

    @Override
    public final boolean isInRange(float progress) {
        app.anim.AnimKeyframe current = this.currentKeyframe;
        // Ranges are half-open, with the start inclusive and the end exclusive. Inside the current
        // keyframe, a change is reported only for a non-static keyframe. On leaving it, the
        // keyframe is replaced and true is returned, so listeners are notified on every keyframe
        // switch.
        if (progress >= current.getStartProgress() && progress < current.getEndProgress()) {
            return !this.currentKeyframe.isStatic();
        }
        this.currentKeyframe = this.findKeyframe(progress);
        return true;
    }
}
