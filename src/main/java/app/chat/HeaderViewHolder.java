package app.chat;

import g2.s1_2;

import app.databinding.HeaderBinding;

/** Holder for a {@link HeaderBinding}. */
public final class HeaderViewHolder extends s1_2 {

    public final HeaderBinding binding;

    public HeaderViewHolder(HeaderBinding binding) {
        super(binding.root);
        // The binding is kept so its views are reached through this holder.
        this.binding = binding;
    }
}
