/*
 * Holds a FrameBinding and uses its rootView as the item view, so the adapter can reach the row's
 * views through binding.
 */
package app.plaza;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.FrameBinding;

/**
 * Holder for a {@link FrameBinding}.
 */
public final class CommentViewHolder extends ViewHolder {

    public final FrameBinding binding;

    public CommentViewHolder(FrameBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
