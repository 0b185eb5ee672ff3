package app.plaza;

import android.widget.TextView;

import g2.s1_2;

import app.databinding.TypedViewBinding;

/**
 * Holder for the comments title row.
 */
public final class NetworkTestFragment extends s1_2 {

	public final TypedViewBinding binding;

	public NetworkTestFragment(TypedViewBinding binding) {
		super((TextView) binding.root);
		// The root must be a TextView; any other type throws ClassCastException.
		this.binding = binding;
	}
}
