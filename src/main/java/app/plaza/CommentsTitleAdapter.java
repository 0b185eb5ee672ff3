/*
 * Always shows exactly one title row. Its text is built from commentCount each time the row is
 * bound.
 */
package app.plaza;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.TypedViewBinding;

import ceui.lisa.adapters.LongStringHelper;

/**
 * Single-row adapter showing the comments title with the comment count.
 */
public final class CommentsTitleAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

	public int commentCount;

	@Override public final int getItemCount() {
	    return 1;
	}

	@Override public final void onBindViewHolder(ViewHolder h, int pos) {
		NetworkTestFragment holder = (NetworkTestFragment) h;
		TypedViewBinding binding = holder.binding;
		// firstView and secondView are the same TextView, because onCreateViewHolder passes text
		// twice. The context is read from that view and its text is set on it.
		Context context = ((TextView) binding.firstView).getContext();
		((TextView) binding.secondView).setText(context.getString(R.string.plaza_comments_title, commentCount));
	}

	@Override public final ViewHolder onCreateViewHolder(ViewGroup par, int vt) {
		View view = LongStringHelper.setVolume(par, R.layout.cell_plaza_comments_title, par, false);
		// A null layout result throws with the message rootView instead of building a holder.
		if (view == null) {
			throw new NullPointerException("rootView");
		}
		TextView text = (TextView) view;
		return new NetworkTestFragment(new TypedViewBinding(text, text, 3));
	}
}
