/*
 * Wraps a ChatBinding so the adapter can reach its views. The binding's root becomes the item
 * view.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChatBinding;

/** Holder for a {@link ChatBinding}. */
public final class ViewHolder extends RecyclerView.ViewHolder {

    public final ChatBinding binding;

    public ViewHolder(ChatBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
