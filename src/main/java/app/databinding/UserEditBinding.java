/*
 * Binds the profile edit form. f0 gathers eighteen slots from the RelativeLayout root. The private
 * constructor casts fifteen of them to spinners, edit texts, buttons, an avatar image, a progress
 * bar and layouts for ProfileEditBinding, and wraps the toolbar slot in its own
 * ToolbarTitleBinding. The public constructor then tags the root with this binding and calls d0.
 * mDirtyFlags, shared by Y, b0 and d0 under the object's lock, starts with every bit set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import ceui.pixiv.pshaft.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserEditBinding extends ProfileEditBinding {

    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.toolbar, 1);
        idIndexMap.put(R.id.refreshLayout, 2);
        idIndexMap.put(R.id.user_head, 3);
        idIndexMap.put(R.id.change_head, 4);
        idIndexMap.put(R.id.sex, 5);
        idIndexMap.put(R.id.address, 6);
        idIndexMap.put(R.id.country_ll, 7);
        idIndexMap.put(R.id.country, 8);
        idIndexMap.put(R.id.birthdayArea, 9);
        idIndexMap.put(R.id.birthday, 10);
        idIndexMap.put(R.id.job, 11);
        idIndexMap.put(R.id.user_name, 12);
        idIndexMap.put(R.id.webpage, 13);
        idIndexMap.put(R.id.twitter, 14);
        idIndexMap.put(R.id.comment, 15);
        idIndexMap.put(R.id.progress, 16);
        idIndexMap.put(R.id.submit, 17);
    }

    public long mDirtyFlags = -1L;

    public UserEditBinding(View rootView) {
        // 18 is slot 0 plus the seventeen ids mapped to 1–17.
        this(rootView, f0(rootView, 18, null, idIndexMap));
        rootView.setTag(R.id.dataBinding, this);
        d0();
    }

    // bindings[0] is the root view; the other indexes come from idIndexMap.
    private UserEditBinding(View rootView, Object[] bindings) {
        // Arguments follow id names alphabetically (address, birthday, birthdayArea, change_head …
        // webpage), not slot order. Four slots are AppCompatSpinners and four are EditTexts, so
        // mixing them up still compiles. A null toolbar slot passes null instead of calling
        // ToolbarTitleBinding.bind.
        super(null, rootView, (AppCompatSpinner) bindings[6], (TextView) bindings[10], (LinearLayout) bindings[9],
                (Button) bindings[4], (EditText) bindings[15], (AppCompatSpinner) bindings[8],
                (LinearLayout) bindings[7], (AppCompatSpinner) bindings[11], (ProgressBar) bindings[16],
                (AppCompatSpinner) bindings[5], (Button) bindings[17],
                bindings[1] != null ? ToolbarTitleBinding.bind((View) bindings[1]) : null, (EditText) bindings[14],
                (CircleImageView) bindings[3], (EditText) bindings[12], (EditText) bindings[13]);
        // A non-null view at slot 2 that is not a FrameLayout throws ClassCastException here.
        FrameLayout refreshLayout = (FrameLayout) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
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
