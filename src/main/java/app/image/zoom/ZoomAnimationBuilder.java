/*
 * Collects the settings of a zoom and pan animation in public fields and two listener lists, and
 * build turns them into a new AnimationState. Callers set the view, scales, focus points,
 * interpolators and duration directly, then add listeners, then call build. The fling handler in
 * ImageGestureListener follows that order and then calls start on the result.
 */
package app.image.zoom;

import android.graphics.PointF;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.lifecycle.j0_2;

import java.util.ArrayList;

public final class ZoomAnimationBuilder {

    public final PointF focus;
    public View view;
    public float startScale;
    public float endScale;
    public PointF startFocus;
    public PointF endFocus;
    /**
     * Defaults to 500 if not set; the fling path replaces it with the view's j0.
     */
    public long duration = 500;
    public Interpolator translateInterpolator;
    public Interpolator scaleInterpolator;
    public boolean interruptible = true;
    public final ArrayList<UpdateListener> updateListeners = new ArrayList<>();
    public final ArrayList<StateListener> stateListeners = new ArrayList<>();

    public ZoomAnimationBuilder(PointF pointF) {
        this.focus = pointF;
    }

    /**
     * Null listeners are dropped, and duplicates are kept, so a listener added twice is run twice.
     */
    public final void addUpdateListener(UpdateListener updateListener) {
        if (updateListener == null) {
            return;
        }

        this.updateListeners.add(updateListener);
    }

    public final void addStateListener(StateListener stateListener) {
        if (stateListener == null) {
            return;
        }

        this.stateListeners.add(stateListener);
    }

    public final AnimationState build() {
        AnimationState animationState = new AnimationState();
        // Fresh lists mean listeners added to the builder after build do not reach this state.
        animationState.updateListeners = new ArrayList<>();
        animationState.stateListeners = new ArrayList<>();
        // The state starts neither started nor ended, so start and end each take effect once.
        animationState.elapsed = 0;
        animationState.started = false;
        animationState.ended = false;
        // The frame callback is built with 16 and the new state; AnimationState.start posts it on
        // the view.
        animationState.frameCallback = new j0_2(16, animationState);
        animationState.view = this.view;
        animationState.endScale = this.endScale;
        animationState.startScale = this.startScale;
        // The PointF references are shared, not copied, so later changes to the builder's points
        // show up in the state.
        animationState.focus = this.focus;
        animationState.startFocus = this.startFocus;
        animationState.endFocus = this.endFocus;
        animationState.duration = this.duration;
        animationState.interruptible = this.interruptible;
        animationState.scaleInterpolator = this.scaleInterpolator;
        animationState.translateInterpolator = this.translateInterpolator;

        // Listeners keep the order they were added in, and AnimationState walks them from the end.
        for (StateListener stateListener : this.stateListeners) {
            animationState.stateListeners.add(stateListener);
        }

        for (UpdateListener updateListener : this.updateListeners) {
            animationState.updateListeners.add(updateListener);
        }
        
        return animationState;
    }
}
