/*
 * Binding that wraps a single TextView: the constructor forwards 0, the root and the binding
 * component to c1.i, and the overrides keep a dirty-flag word under the instance lock that d0 sets
 * to 1 before calling i0 and Y resets to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding2 extends c1.i {
    public static final int sDefaultFlags;
    public long mDirtyFlags;
    public final TextView textView;

    static {
        sDefaultFlags = 0;
    }

    public SingleTextBinding2(c1.c_2 bindingComponent, View root, TextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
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
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }
}
