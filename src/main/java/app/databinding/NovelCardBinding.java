/*
 * Binds a CardView with an image, length and title texts, a CircleImageView avatar and an author
 * text. Its constructor maps five slots from sViewsWithIds onto UserCardBinding's parameters,
 * clears the root CardView's tag and tags the root with this binding. It then calls d0, which sets
 * the single dirty bit and calls i0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NovelCardBinding extends app.databinding.UserCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.illust_image, 1);
        sViewsWithIds.put(R.id.novel_length, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.user_head, 4);
        sViewsWithIds.put(R.id.author, 5);
    }

    public NovelCardBinding(View view) {
        // Six slots: index 0 for the CardView root plus indices 1 to 5. A new id in sViewsWithIds
        // needs this count raised with it.
        this(view, c1.i.f0(view, 6, null, sViewsWithIds));
    }

    private NovelCardBinding(View view, Object[] bindings) {
        // Slot 5, the author text, is passed first, then slots 1 to 4 in order. The positional
        // order must match the superclass constructor, not the id order.
        super(null, view, (TextView) bindings[5],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (CircleImageView) bindings[4]);
        ((CardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean g0(int fieldId, Object object) {
        return false;
    }

}
