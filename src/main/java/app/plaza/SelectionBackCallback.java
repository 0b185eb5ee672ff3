package app.plaza;

import g2.s1_2;

import app.databinding.PlazaPostCellBinding;

/**
 * Holder for a {@link PlazaPostCellBinding}.
 */
public final class SelectionBackCallback extends s1_2 {

	public final PlazaPostCellBinding binding;

	public SelectionBackCallback(PlazaPostCellBinding binding) {
		// The binding is kept so its views are reached through this holder.
		super(binding.root);
		this.binding = binding;
	}
}
