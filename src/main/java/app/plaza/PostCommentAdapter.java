/*
 * Binds plaza post rows through a diff-based ItemAdapter. Each holder receives this adapter's
 * postId, source and dispatcher when it is created and binds with them.
 */
package app.plaza;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.download2.DownloadSource;

import app.ui.state.ItemAdapter;

import app.ui.state.BinaryFunction;

import app.ui.state.DiffConfig;

import app.bookmark.KeyExtractor;

import app.compare.ItemComparator;

import app.databinding.PlazaPostCellBinding;

import app.util.FlowUtils;

import ceui.lisa.network.PlazaItem;

/**
 * List adapter that binds plaza post rows for one post.
 */
public final class PostCommentAdapter extends ItemAdapter {

	/**
	 * Fixed for the adapter's lifetime and copied into every holder.
	 */
	public final long postId;
	public final DownloadSource source;
	public final androidx.room.m_2 dispatcher;

	public PostCommentAdapter(long postId, DownloadSource source, androidx.room.m_2 dispatcher) {
		super(new DiffConfig(new BinaryFunction(0, new KeyExtractor(14)), new ItemComparator(17)));
		this.postId = postId;
		this.source = source;
		this.dispatcher = dispatcher;
	}

	@Override public final void bindItem(ViewHolder holder, Object data) {
	    // The cast holds because createItemHolder only builds ActionOutbox holders.
	    ActionOutbox base = (ActionOutbox) holder;
	    PlazaItem item = (PlazaItem) data;
		// Binding uses the values stored in the holder, not the adapter's fields. Both come from
		// the same constructor arguments, so they match.
		FlowUtils.bind(base.binding, item, base.postId, base.source, base.dispatcher);
	}

	@Override public final ViewHolder createItemHolder(ViewGroup parent, int index) {
		return new ActionOutbox(PlazaPostCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent), this.postId, this.source, this.dispatcher);
	}
}
