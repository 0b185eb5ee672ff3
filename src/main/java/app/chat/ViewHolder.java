package app.chat;

import g2.s1_2;

import app.databinding.ChatBinding;

/** Holder for a {@link ChatBinding}. */
public final class ViewHolder extends s1_2 {

    public final ChatBinding binding;

    public ViewHolder(ChatBinding binding) {
        super(binding.root);
        // The binding is kept so its views are reached through this holder.
        this.binding = binding;
    }
}
