/*
 * ViewHolder that uses the binding's root, cast to FrameLayout, as its item view and keeps the
 * binding so the bound views stay reachable. A root that is not a FrameLayout throws
 * ClassCastException.
 */
package app.tasks;

import android.widget.FrameLayout;

import app.databinding.ToolbarTitleBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 以 binding 的根 FrameLayout 作為項目 view 的 ViewHolder。
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ToolbarTitleBinding binding;

    public ItemViewHolder(ToolbarTitleBinding binding_) {
        super((FrameLayout) (binding_.getRoot()));
        this.binding = binding_;
    }

}
