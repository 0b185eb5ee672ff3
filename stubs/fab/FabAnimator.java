// Stand-in for Material's FloatingActionButtonImpl as the shipped build's show/hide listener
// (gallery.AnimatorEndListener, kind 4) reaches it: the button, its animation state (0 none,
// 1 showing, 2 hiding) and the running animator. The served Material keeps these private.
package fab;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabAnimator {
    public final FloatingActionButton view;
    public int animState;
    public Animator currentAnimator;

    public FabAnimator(FloatingActionButton view) {
        this.view = view;
    }
}
