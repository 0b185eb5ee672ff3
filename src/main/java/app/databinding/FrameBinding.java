/*
 * Wraps a single FrameLayout and returns that same layout as the root view through the getRoot
 * override.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding implements y2.a_2 {
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
