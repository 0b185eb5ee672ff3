/*
 * Concrete binding for a side decorator card item. The public constructor gets a five-slot array
 * from c1.i.f0, and the private one casts those slots into the arguments BaseSwitchBinding's
 * constructor takes. pendingFlags is set to 1 by d0 and cleared by Y, and Y binds no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;

public final class SideDecoratorItemBinding extends BaseSwitchBinding {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	public long pendingFlags;

	static {
		// These slot numbers match the casts below: 1 and 2 become text views, 3 an ImageView and
		// 4 a SwitchCompat, while slot 0 is the CardView root.
		VIEW_IDS.put(R.id.side_decorator, 1);
		VIEW_IDS.put(R.id.star_size, 2);
		VIEW_IDS.put(R.id.delete_item, 3);
		VIEW_IDS.put(R.id.is_effective, 4);
	}

	public SideDecoratorItemBinding(View view) {
		this(view, c1.i.f0(view, 5, null, VIEW_IDS));
	}

	private SideDecoratorItemBinding(View view, Object[] bindings) {
		super(null, view, (ImageView) bindings[3], (SwitchCompat) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
		this.pendingFlags = -1;
		((CardView) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		d0();
	}

	@Override
	public final void Y() {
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
