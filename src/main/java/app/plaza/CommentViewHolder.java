package app.plaza;

import g2.s1_2;

import app.databinding.FrameBinding;

/**
 * Holder for a {@link FrameBinding}.
 */
public final class CommentViewHolder extends s1_2 {

    public final FrameBinding binding;

    public CommentViewHolder(FrameBinding binding) {
        super(binding.root);
        // The binding is kept so its views are reached through this holder.
        this.binding = binding;
    }
}
