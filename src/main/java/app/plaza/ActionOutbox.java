package app.plaza;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.PlazaPostCellBinding;
import app.download2.DownloadSource;

/**
 * Holder of a plaza post cell in the post's list, with the post id, the cell's listener and the
 * dispatcher of its menu that the adapter gave it.
 */
public final class ActionOutbox extends ViewHolder {

	public final PlazaPostCellBinding binding;
	public final long postId;
	public final DownloadSource source;
	public final androidx.room.m_2 dispatcher;

	public ActionOutbox(PlazaPostCellBinding binding, long postId, DownloadSource source, androidx.room.m_2 dispatcher) {
		super(binding.rootView);
		this.binding = binding;
		this.postId = postId;
		this.source = source;
		this.dispatcher = dispatcher;
	}
}
