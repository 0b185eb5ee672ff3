/*
 * Binds a LinearLayout holding a label TextView and a buttons container. It keeps a single dirty
 * flag that d0 raises during construction and Y clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class LabeledButtonsBinding extends LinearLabelBindingBase {

    /**
     * The label text is slot 1 and the container slot 2, with the root in slot 0, so the public
     * constructor passes 3, one past the highest slot.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.label_text, 1);
        viewIds.put(R.id.buttons_container, 2);
    }

    public long dirtyFlags = -1L;

    public LabeledButtonsBinding(View root) {
        this(root, c1.i.f0(root, 3, null, viewIds));
    }

    // Views are mapped once and handed on, so the layout is only walked a single time.
    private LabeledButtonsBinding(View root, Object[] bindings) {
        // The superclass takes the container before the label, the reverse of their slot numbers,
        // so slot 2 is passed before slot 1.
        super(null, root, (LinearLayout) bindings[2],(TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void Y() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean g0(final int fieldId, final Object object) {
        return false;
    }

}
