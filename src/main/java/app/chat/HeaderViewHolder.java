/*
 * Wraps a HeaderBinding so the adapter can reach its views. The binding's root becomes the item
 * view.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.HeaderBinding;

/** Holder for a {@link HeaderBinding}. */
public final class HeaderViewHolder extends ViewHolder {

    public final HeaderBinding binding;

    public HeaderViewHolder(HeaderBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
