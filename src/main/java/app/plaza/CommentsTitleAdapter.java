package app.plaza;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

import g2.s1_2;

import app.databinding.TypedViewBinding;

import ceui.lisa.adapters.LongStringHelper;

/**
 * Single-row adapter showing the comments title with the comment count.
 */
public final class CommentsTitleAdapter extends g2.t0_2 {

	public int commentCount;

	@Override public final int d() {
	    // Always exactly one row, even when there are no comments.
	    return 1;
	}

	@Override public final void s(s1_2 h, int pos) {
		NetworkTestFragment holder = (NetworkTestFragment) h;
		TypedViewBinding binding = holder.binding;
		// The title is rebuilt from commentCount on every bind, so zero comments still shows the
		// title with 0.
		Context context = ((TextView) binding.root).getContext();
		((TextView) binding.text).setText(context.getString(R.string.plaza_comments_title, commentCount));
	}

	@Override public final s1_2 u(ViewGroup par, int vt) {
		View view = LongStringHelper.setVolume(par, R.layout.cell_plaza_comments_title, par, false);
		// A null inflation result fails at once with a rootView message.
		if (view == null) {
			throw new NullPointerException("rootView");
		}
		TextView text = (TextView) view;
		// The same TextView serves as both root and text.
		return new NetworkTestFragment(new TypedViewBinding(text, text, 3));
	}
}
