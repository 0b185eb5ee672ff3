/*
 * Holds the settings and run state of one zoom and pan animation: start and end scale, focus
 * points, interpolators, timing and two listener lists, all filled in by
 * ZoomAnimationBuilder.build. start acts once, resetting elapsed time and posting the frame
 * callback on the view. end also acts once, then calls updateAll, which passes each update
 * listener's view to HDImageView.a. The started and ended flags are what stop repeated calls from
 * acting again.
 */
package app.image.zoom;

import android.graphics.PointF;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.lifecycle.j0_2;

import java.util.ArrayList;

import xyz.zpayh.hdimage.HDImageView;

public final class AnimationState {

    public boolean interruptible;
    public Interpolator translateInterpolator;
    public Interpolator scaleInterpolator;
    public j0_2 frameCallback;
    public ArrayList<UpdateListener> updateListeners;
    public View view;
    public ArrayList<StateListener> stateListeners;
    public float endScale;
    public float startScale;
    public PointF focus;
    public PointF startFocus;
    public PointF endFocus;
    public long startTime;
    public long duration;
    public float elapsed;
    public boolean started;
    public boolean ended;

    /**
     * Walks the list from the last index down, so listeners run in the reverse of the order they
     * were added. Each entry must be an HDImageViewUpdateListener for the cast to succeed.
     */
    public final void updateAll() {
        for (int i = this.updateListeners.size() - 1; i >= 0; i--) {
            HDImageView.a(((HDImageViewUpdateListener) this.updateListeners.get(i)).view);
        }
    }

    public final void end() {
        if (this.ended) {
            return;
        }
        this.ended = true;
        if (this.started) {
            for (int i = this.updateListeners.size() - 1; i >= 0; i--) {
                ((UpdateListener) this.updateListeners.get(i)).getClass();
            }
        }
        updateAll();
    }

    public final void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        for (int i = this.updateListeners.size() - 1; i >= 0; i--) {
            ((UpdateListener) this.updateListeners.get(i)).getClass();
        }
        // elapsed and startTime are reset just before the first frame is posted, so timing counts
        // from this call; the 16 ms delay is about one frame at 60 Hz.
        this.elapsed = 0;
        this.startTime = System.currentTimeMillis();
        this.view.postDelayed(this.frameCallback, 16);
    }
}
