/*
 * Holds a PlazaPostCellBinding whose rootView is the item view. CommentsAdapter binds the post
 * through binding.
 */
package app.plaza;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.PlazaPostCellBinding;

/**
 * Holder for a {@link PlazaPostCellBinding}.
 */
public final class SelectionBackCallback extends ViewHolder {

	public final PlazaPostCellBinding binding;

	public SelectionBackCallback(PlazaPostCellBinding binding) {
		super(binding.rootView);
		this.binding = binding;
	}
}
