/*
 * Binding for a single TextView that keeps a dirty flag. The constructor only stores the view, so
 * mDirtyFlags starts at 0. d0 sets it to 1 and calls i0, b0 reports any nonzero value as dirty,
 * and Y resets it, each under the object's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding extends c1.i {

    public static final int defaultMode = 0;

    public final TextView textView;

    public long mDirtyFlags;

    public SingleTextBinding(c1.c_2 bindingComponent, View rootView, TextView _textView) {
        super(0, rootView, bindingComponent);

        textView = _textView;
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
