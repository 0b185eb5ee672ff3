package app.plaza;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.CommentCellBinding;

/**
 * Holder for a {@link CommentCellBinding} together with the id of its item.
 */
public final class ChatFrame extends ViewHolder {

	public final CommentCellBinding binding;
	/**
	 * itemId is final, so a holder keeps the id it was built with for its whole life.
	 */
	public final long itemId;

	public ChatFrame(CommentCellBinding binding, long itemId) {
		super((ConstraintLayout) binding.root);
		this.binding = binding;
		this.itemId = itemId;
	}
}
