/*
 * Binds a card layout whose root is a CardView holding one ImageView. It keeps a single dirty flag
 * that d0 raises during construction and Y clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;

public final class CardImageBinding extends ImageBindingBase {

    /**
     * The image view's id maps to slot 1 and the root sits in slot 0, which is why the public
     * constructor passes 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.imageView, 1);
    }

    /**
     * Starts at -1 and is overwritten with 0x1 by the d0 call in the constructor; g0 never touches
     * it, so afterwards only d0 and Y change it.
     */
    public long dirtyFlags = -1L;

    public CardImageBinding(View root) {
        this(root, c1.i.f0(root, 2, null, viewIds));
    }

    // Views are mapped once and handed on, so the layout is only walked a single time.
    private CardImageBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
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
