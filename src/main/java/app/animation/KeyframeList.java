package app.animation;

import java.util.List;

/**
 * This set needs at least one keyframe, because get(0) and get(size - 1) are read unguarded.
 * isEmpty always returns false.
 */
public final class KeyframeList
implements KeyframeSet {
    public h9.a_2 lastKeyframe = null;
    /**
     * -1 is a starting value, so the first isCachedFor call misses unless the progress is exactly
     * -1.
     */
    public float lastProgress = -1.0f;
    public final List keyframes;
    public h9.a_2 currentKeyframe;

    public KeyframeList(List list) {
        this.keyframes = list;
        // currentKeyframe is still null during this first search, so no keyframe is skipped.
        this.currentKeyframe = this.findKeyframe(0.0f);
    }

    public final h9.a_2 findKeyframe(float f10) {
        List list = this.keyframes;
        h9.a_2 last = (h9.a_2) list.get(list.size() - 1);
        // Any progress at or past the last keyframe's start selects the last keyframe.
        if (f10 >= last.b()) {
            return last;
        }
        // The search walks from the second-to-last keyframe down to index 1 and skips the current
        // one. Index 0 is the fallback for anything earlier.
        for (int i10 = list.size() - 2; i10 >= 1; --i10) {
            h9.a_2 keyframe = (h9.a_2) list.get(i10);
            if (this.currentKeyframe != keyframe && f10 >= keyframe.b() && f10 < keyframe.a()) {
                return keyframe;
            }
        }
        return (h9.a_2) list.get(0);
    }

    @Override
    public final h9.a_2 getCurrentKeyframe() {
        return this.currentKeyframe;
    }

    @Override
    public final float getEndProgress() {
        List list = this.keyframes;
        h9.a_2 keyframe = (h9.a_2) list.get(list.size() - 1);
        return keyframe.a();
    }

    @Override
    public final float getStartProgress() {
        return ((h9.a_2) this.keyframes.get(0)).b();
    }

    @Override
    public final boolean isCachedFor(float f10) {
        // This is a hit only if neither the keyframe nor the progress changed. A miss records
        // both, so an identical second call hits.
        h9.a_2 last = this.lastKeyframe;
        h9.a_2 current = this.currentKeyframe;
        if (last == current && this.lastProgress == f10) {
            return true;
        }
        this.lastKeyframe = current;
        this.lastProgress = f10;
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isInRange(float f10) {
        h9.a_2 current = this.currentKeyframe;
        if (f10 >= current.b() && f10 < current.a()) {
            // Inside the current keyframe, listeners are notified only when c() is false. Leaving
            // it selects a new keyframe and always notifies.
            return !this.currentKeyframe.c();
        }
        this.currentKeyframe = this.findKeyframe(f10);
        return true;
    }
}
