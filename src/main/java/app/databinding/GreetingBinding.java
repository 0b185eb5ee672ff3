/*
 * Binds the greeting layout. f0 fetches its views into a five-slot array, which is cast for
 * GreetingBaseBinding, and the ConstraintLayout root's plain tag is cleared. The root is then
 * tagged with this binding under R.id.dataBinding, and d0 marks it dirty. Dirty state lives in
 * mDirtyFlags, which Y, b0 and d0 read and write under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ceui.pixiv.pshaft.R;

public final class GreetingBinding extends GreetingBaseBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.greeting_hero, 1);
        idIndexMap.put(R.id.greeting_subtitle, 2);
        idIndexMap.put(R.id.rows_container, 3);
        idIndexMap.put(R.id.continue_button, 4);
    }

    public long mDirtyFlags = -1L;

    public GreetingBinding(View rootView) {
        this(rootView, c1.i.f0(rootView, 5, null, idIndexMap));
        rootView.setTag(R.id.dataBinding, this);
        d0();
    }

    // bindings[0] is the root view; the other indexes come from idIndexMap.
    private GreetingBinding(View rootView, Object[] bindings) {
        // Arguments are ordered alphabetically by id name, so continue_button at slot 4 comes
        // first, not by slot.
        super(null, rootView, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) { return false; }
}
