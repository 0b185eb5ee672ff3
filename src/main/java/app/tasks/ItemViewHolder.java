package app.tasks;

import android.widget.FrameLayout;

import app.databinding.ToolbarTitleBinding;
import recycler.RecyclerViewHolder;

/**
 * 以 binding 的根 FrameLayout 作為項目 view 的 ViewHolder。
 */
public final class ItemViewHolder extends RecyclerViewHolder {
    public final ToolbarTitleBinding binding;

    public ItemViewHolder(ToolbarTitleBinding binding_) {
        // The cast throws ClassCastException unless the binding's root is a FrameLayout.
        super((FrameLayout) (binding_.root));
        this.binding = binding_;
    }

}
