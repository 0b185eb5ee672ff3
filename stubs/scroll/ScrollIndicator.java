// Stand-in for RecyclerView's FastScroller as the shipped build's hide listener
// (gallery.AnimatorEndListener, kind 1) reaches it: its show/hide animator (0 hidden .. 1 shown),
// animation state (0 out, 2 in) and list. The served RecyclerView keeps these package-private.
package scroll;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollIndicator {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int animationState;
    public final RecyclerView recyclerView;
    /** The scroller's visible state: 0 hidden. */
    public int state;

    public ScrollIndicator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Sets the visible state and redraws the list. */
    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}
