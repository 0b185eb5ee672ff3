/*
 * Shows one post row once comment is set. postId and sink are handed with it to FlowUtils.bind.
 */
package app.plaza;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.callbacks.ProgressSink;

import app.databinding.PlazaPostCellBinding;

import app.util.FlowUtils;

import ceui.lisa.network.PlazaItem;

/** Shows the loaded post as a single row, or nothing until it is set. */
public final class CommentsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

	/**
	 * Stays null until a post is assigned. While it is null the adapter reports zero rows.
	 */
	public PlazaItem comment;
	public final long postId;
	public final ProgressSink sink;

	public CommentsAdapter(long postId, ProgressSink sink) {
		this.postId = postId;
		this.sink = sink;
	}

	@Override public final int getItemCount() {
	    if (comment != null) {
	        return 1;
	    }
	    return 0;
	}

	@Override public final void onBindViewHolder(ViewHolder h, int pos) {
		// The cast holds because onCreateViewHolder only returns SelectionBackCallback.
		SelectionBackCallback holder = (SelectionBackCallback) h;
		// The field is read into a local and checked, so a comment cleared before binding leaves
		// the row untouched.
		PlazaItem comment = this.comment;
		if (comment == null) {
			return;
		}
		FlowUtils.bind(holder.binding, comment, postId, sink, null);
	}

	@Override public final ViewHolder onCreateViewHolder(ViewGroup par, int vt) {
		return new SelectionBackCallback(PlazaPostCellBinding.inflate(LayoutInflater.from(par.getContext()), par));
	}
}
