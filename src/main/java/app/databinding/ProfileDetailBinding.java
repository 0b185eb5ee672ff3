/*
 * Concrete profile detail binding that takes its eight views ready-made and forwards them
 * unchanged to ProfileInfoBindingBase. It neither calls d0 nor reads the static table, which
 * registers twelve view ids at slots 1 to 12. Y, b0 and d0 share mDirtyFlags under the instance
 * lock, with d0 setting 1 and then calling i0, and g0 accepts no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class ProfileDetailBinding extends ProfileInfoBindingBase {
    public static final SparseIntArray sViewIdMap;
    /**
     * Stays at the default 0 until d0 runs, so b0 reports nothing pending for a new instance.
     */
    public long mDirtyFlags;

    public ProfileDetailBinding(c1.c_2 bindingComponent, View root, TextView nameView, TextView ageView,
            TextView genderView, TextView birthdayView, TextView locationView, FrameLayout tagContainerFrame,
            Button tagButton, TagFlowLayout tagFlowLayout) {
        super(bindingComponent, root, nameView, ageView, genderView, birthdayView, locationView, tagContainerFrame,
                tagButton, tagFlowLayout);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        i0();
    }

    static {
        // Listed by id name; slots 1 to 12 each appear once.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.address, 7);
        sViewIdMap.put(R.id.comment, 12);
        sViewIdMap.put(R.id.home, 3);
        sViewIdMap.put(R.id.job, 9);
        sViewIdMap.put(R.id.please_ll, 1);
        sViewIdMap.put(R.id.real_address, 8);
        sViewIdMap.put(R.id.real_home, 4);
        sViewIdMap.put(R.id.real_job, 10);
        sViewIdMap.put(R.id.real_twitter, 6);
        sViewIdMap.put(R.id.show_detail, 11);
        sViewIdMap.put(R.id.tag_layout, 2);
        sViewIdMap.put(R.id.twitter, 5);
    }
}
