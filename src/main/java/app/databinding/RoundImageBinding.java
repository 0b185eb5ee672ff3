/*
 * Binds a feed item to a layout with three rounded images and two text views. The constructor
 * casts slots of the array from c1.i.f0 into view fields, tags the root with this binding and
 * calls d0, which sets pendingFlags to 4 and calls i0. Y takes and clears the pending bits under
 * the lock. When bit 2 or 4 was set, Y reads the public item field: its first three tags become
 * placeholder illusts for the images, its label supplies the two texts, and an empty tag list
 * hides rootLayout. g0 records bit 1 for local field 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ceui.pixiv.pshaft.R;

import java.util.List;

import net.csdn.roundview.RoundImageView;

import adapters.BindingAdapters;
import feed.FeedContent;
import feed.FeedItemModel;
import flow.FlowUtils;
import label.LabelText;
import lists.CollectionUtilsKt;
import app.network.response.Illust;
import app.util.AppUtils;
import app.feedback.ViewBindingUtils;

public final class RoundImageBinding extends c1.i {
	
	public long pendingFlags;
	public FeedItemModel item;
	public static final int DEFAULT_ID = 0;
	public final RoundImageView imageOne;
	public final RoundImageView imageTwo;
	public final RoundImageView imageThree;
	public final ConstraintLayout rootLayout;
	public final TextView nameText;
	public final TextView detailText;

	public RoundImageBinding(View view) {
		super(1, view, null);
		// Slots are cast by position: 0 is the outer LinearLayout, 1 detailText, 2 nameText, 3
		// rootLayout, and 4 to 6 the three images. A layout with different types at these slots
		// fails with ClassCastException.
		Object[] objArray = c1.i.f0(view, 7, null, null);
		RoundImageView imageOne = (RoundImageView) objArray[4];
		RoundImageView imageTwo = (RoundImageView) objArray[5];
		RoundImageView imageThree = (RoundImageView) objArray[6];
		ConstraintLayout constraintLayout = (ConstraintLayout) objArray[3];
		TextView nameText = (TextView) objArray[2];
		TextView detailText = (TextView) objArray[1];
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.imageThree = imageThree;
		this.rootLayout = constraintLayout;
		this.nameText = nameText;
		this.detailText = detailText;
		this.pendingFlags = -1;
		this.imageOne.setTag(null);
		this.imageTwo.setTag(null);
		this.imageThree.setTag(null);
		this.rootLayout.setTag(null);
		((LinearLayout) objArray[0]).setTag(null);
		this.nameText.setTag(null);
		this.detailText.setTag(null);
		view.setTag(R.id.dataBinding, this);
		d0();
	}

	@Override
	public final void Y() {
		long flags = 0L;
		// Copying and clearing the bits under the lock means any bit set while the views are being
		// updated stays pending, instead of being wiped.
		synchronized (this) {
			flags = this.pendingFlags;
			this.pendingFlags = 0;
		}
		FeedItemModel item = this.item;
		long flag = flags & 6;
		Illust illust = null;
		Illust illust1 = null;
		Illust illust2 = null;
		String title = null;
		String subtitle = null;
		boolean hasThirdImage = false;
		boolean hasSecondImage = false;
		boolean hasFirstImage = false;
		int size = 0;
		int visibility = 0;
		// Rebinds when flag 2 or flag 4 (set by d0) is pending
		if (flag != 0) {
			FeedContent content = null;
			LabelText label = null;
			List tags = null;
			if (item != null) {
				content = item.content;
				// Tag index 2 feeds imageThree, index 1 imageTwo and index 0 imageOne. For
				// example, if entries 0 and 1 are non-null and index 2 yields null, the first two
				// images get placeholder illusts and are shown, while the third is bound to null
				// and hidden.
				String str = (String) CollectionUtilsKt.getItemAt(2, item.content.getTags());
				if (str != null) {
					illust2 = AppUtils.createPlaceholderIllust(str);
				}
				String str2 = (String) CollectionUtilsKt.getItemAt(1, item.content.getTags());
				if (str2 != null) {
					illust = AppUtils.createPlaceholderIllust(str2);
				}
				String str3 = (String) CollectionUtilsKt.getItemAt(0, item.content.getTags());
				if (str3 != null) {
					illust1 = AppUtils.createPlaceholderIllust(str3);
				}
				content = item.content;
			}
			if (content != null) {
				label = content.getLabel();
			}
			if (illust2 != null) {
				hasThirdImage = true;
			}
			if (illust != null) {
				hasSecondImage = true;
			}
			if (illust1 != null) {
				hasFirstImage = true;
			}
			if (content != null) {
				tags = content.getTags();
			}
			if (label != null) {
				title = label.getTitle();
				subtitle = label.getSubtitle();
			}
			if (tags != null) {
				size = tags.size();
			}
			// visibility stays 0 (View.VISIBLE) when there is at least one tag. It becomes 8
			// (View.GONE) for an empty or null tag list, so a null item or one with no tags hides
			// rootLayout.
			boolean hasTags = size > 0;
			if (flag != 0) {
				flags = flags | (hasTags ? 16 : 8);
			}
			if (!hasTags) {
				visibility = 8;
			}
		}
		if ((flags & 6) != 0) {
			BindingAdapters.setIllust(this.imageOne, illust1);
			ViewBindingUtils.setVisible(this.imageOne, hasFirstImage);
			BindingAdapters.setIllust(this.imageTwo, illust);
			ViewBindingUtils.setVisible(this.imageTwo, hasSecondImage);
			BindingAdapters.setIllust(this.imageThree, illust2);
			ViewBindingUtils.setVisible(this.imageThree, hasThirdImage);
			this.rootLayout.setVisibility(visibility);
			// The label's subtitle goes to nameText and its title to detailText.
			FlowUtils.setText(this.nameText, subtitle);
			FlowUtils.setText(this.detailText, title);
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
			this.pendingFlags = 4;
		}
		i0();
	}

	@Override
	public final boolean g0(int localFieldId, Object object) {
		// The argument is cast to LiveData before the switch. Only local field id 0 sets bit 1 and
		// returns true.
		androidx.lifecycle.LiveData changed = (androidx.lifecycle.LiveData) object;
		switch (localFieldId) {
			case DEFAULT_ID:
				synchronized (this) {
					this.pendingFlags |= 1L;
					return true;
				}
			default:
				return false;
		}
	}
}
