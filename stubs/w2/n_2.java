// Stand-in for androidx.vectordrawable's VectorDrawableCompat.VectorDrawableDelegateState, the
// constant state of a VectorDrawableCompat that wraps a platform drawable's state.
package w2;

import android.graphics.drawable.Drawable;

/** Hands on to the wrapped drawable's constant state. */
public final class n_2 extends Drawable.ConstantState {

    private final Drawable.ConstantState state;

    public n_2(Drawable.ConstantState state) {
        this.state = state;
    }

    @Override
    public Drawable newDrawable() {
        return state.newDrawable();
    }

    @Override
    public int getChangingConfigurations() {
        return state.getChangingConfigurations();
    }
}
