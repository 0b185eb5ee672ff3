/*
 * Holds a TypedViewBinding whose firstView, cast to TextView, is the item view. binding is kept
 * for the adapter.
 */
package app.plaza;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.TypedViewBinding;

/**
 * Holder for the comments title row.
 */
public final class NetworkTestFragment extends ViewHolder {

	public final TypedViewBinding binding;

	public NetworkTestFragment(TypedViewBinding binding) {
		super((TextView) binding.firstView);
		this.binding = binding;
	}
}
