package app.plaza;

import android.view.View;

import g2.s1_2;

/**
 * Holder for the empty-comments text.
 */
public final class EmptyViewHolder extends s1_2 {

    public EmptyViewHolder(View view) {
        // Holds no binding; the view is fully set up when it is created.
        super(view);
    }
}
