/*
 * A recycler view holder that keeps a switch row binding and uses the binding's root as its item
 * view; the root must be a FrameLayout or the cast throws.
 */
package app.feed;

import android.widget.FrameLayout;

import app.databinding.SwitchRowBinding;
import app.recycler.RecyclerViewHolder;

public final class FrameViewHolder extends RecyclerViewHolder {
    public final SwitchRowBinding binding;

    public FrameViewHolder(SwitchRowBinding binding) {
        super((FrameLayout) binding.rootView);
        this.binding = binding;
    }
}
