/*
 * Wraps the placeholder view without keeping a binding, since nothing is bound to it later.
 */
package app.plaza;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holder for the empty-comments text.
 */
public final class EmptyViewHolder extends ViewHolder {

    public EmptyViewHolder(View view) {
        super(view);
    }
}
