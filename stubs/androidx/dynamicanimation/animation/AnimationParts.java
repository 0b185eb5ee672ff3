// Not part of androidx.dynamicanimation: runs AnimationHandler's package-private frame step for
// androidx.lifecycle.u0_2 (kind 24, the handler's frame runnable).
package androidx.dynamicanimation.animation;

import android.os.SystemClock;

/** One frame of the dynamic animations. */
public final class AnimationParts {

    private AnimationParts() {}

    /**
     * Steps every running animation of the handler to the current frame time (animations whose
     * start delay has not passed wait, ended ones are dropped and their end listeners told), and
     * asks for the next frame while any remain.
     */
    public static void dispatchFrame(AnimationHandler handler) {
        handler.mCurrentFrameTime = SystemClock.uptimeMillis();
        handler.doAnimationFrame(handler.mCurrentFrameTime);
        if (handler.mAnimationCallbacks.size() > 0) {
            handler.getScheduler().postFrameCallback(() -> dispatchFrame(handler));
        }
    }
}
