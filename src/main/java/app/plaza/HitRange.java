/*
 * Holds a SwitchRowBinding and casts its rootView to FrameLayout for the item view. The cast
 * throws if the root is any other type.
 */
package app.plaza;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.SwitchRowBinding;

/**
 * Holder for a {@link SwitchRowBinding}.
 */
public final class HitRange extends ViewHolder {

    public final SwitchRowBinding binding;

    public HitRange(SwitchRowBinding binding) {
        super((FrameLayout) binding.rootView);
        this.binding = binding;
    }
}
