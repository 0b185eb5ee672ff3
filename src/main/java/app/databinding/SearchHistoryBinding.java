/*
 * Concrete binding for a search history screen that passes its views straight to BaseDetailBinding
 * and adds no view logic of its own. Its only bookkeeping is the pendingFlags word. d0 sets it to
 * 1 and calls i0, and b0 reports whether it is non-zero. Y clears it without touching any view,
 * and g0 returns false for every field id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class SearchHistoryBinding extends BaseDetailBinding {

	/**
	 * Maps each layout id to a distinct slot number from 1 to 19, starting with top_rela at 1 and
	 * ending with hint_list at 19.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long pendingFlags;

	static {
		VIEW_IDS.put(R.id.top_rela, 1);
		VIEW_IDS.put(R.id.head, 2);
		VIEW_IDS.put(R.id.input_box, 3);
		VIEW_IDS.put(R.id.clear, 4);
		VIEW_IDS.put(R.id.more, 5);
		VIEW_IDS.put(R.id.container, 6);
		VIEW_IDS.put(R.id.scroll_view, 7);
		VIEW_IDS.put(R.id.pinned_users_section, 8);
		VIEW_IDS.put(R.id.pinned_users_flow, 9);
		VIEW_IDS.put(R.id.pinned_section, 10);
		VIEW_IDS.put(R.id.clear_pinned, 11);
		VIEW_IDS.put(R.id.view_all_pinned, 12);
		VIEW_IDS.put(R.id.pinned_tags_flow, 13);
		VIEW_IDS.put(R.id.history_section, 14);
		VIEW_IDS.put(R.id.clear_history, 15);
		VIEW_IDS.put(R.id.search_history, 16);
		VIEW_IDS.put(R.id.search_hint, 17);
		VIEW_IDS.put(R.id.hot_tags, 18);
		VIEW_IDS.put(R.id.hint_list, 19);
	}

	public SearchHistoryBinding(c1.c_2 bindingComponent, View view, RelativeLayout relativeLayout, ImageView imageView, TextView textView, TextView secondTextView, FrameLayout frameLayout, ImageView imageView2, RecyclerView recyclerView, LinearLayout linearLayout, TagFlowLayout tagFlowLayout, EditText editText, TextView textView2, LinearLayout linearLayout2, TagFlowLayout tagFlowLayout2, TagFlowLayout tagFlowLayout3, LinearLayout linearLayout3, TagFlowLayout tagFlowLayout4, TextView textView3) {
		super(bindingComponent, view, relativeLayout, imageView, textView, secondTextView, frameLayout, imageView2, recyclerView, linearLayout, tagFlowLayout, editText, textView2, linearLayout2, tagFlowLayout2, tagFlowLayout3, linearLayout3, tagFlowLayout4, textView3);
	}

	@Override
	public final void Y() {
		// Nothing is bound here, so clearing the flags is the whole pass, and b0 returns false
		// until d0 runs again.
		synchronized (this) {
			this.pendingFlags = 0;
		}
	}

	@Override
	public final boolean b0() {
		synchronized (this) {
			return this.pendingFlags != 0;
		}
	}

	@Override
	public final void d0() {
		synchronized (this) {
			this.pendingFlags = 1;
		}
		i0();
	}

	@Override
	public final boolean g0(int localFieldId, Object object) {
		return false;
	}
}
