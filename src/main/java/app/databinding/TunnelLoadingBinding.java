/*
 * Binds a ConstraintLayout screen holding a TracedTunnelView, a gradient scrim, a spinner, a
 * toolbar and two included layouts for language selection and login. The constructor casts seven
 * slots, points both child bindings' i_2 at itself and tags the root. d0 then sets bit 0x4 and
 * forwards to headerBinding and bodyBinding. b0, Y and j0 likewise check, clear or pass the
 * lifecycle owner to this binding first and to the two children after.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ceui.lisa.view.TracedTunnelView;
import ceui.pixiv.pshaft.R;

public final class TunnelLoadingBinding extends app.databinding.TunnelViewBinding {
    public static final q3.r_2 sIncludes = new q3.r_2(7);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 receive the two included layouts, and slots 3 to 6 come from
        // sViewsWithIds, giving the 7 slots that sIncludes and f0 are built with.
        sIncludes.x(0,
            new String[] {"page_language_selection", "page_login"},
            new int[] {1, 2},
            new int[] {R.layout.page_language_selection,
                R.layout.page_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tunnel_background, 3);
        sViewsWithIds.put(R.id.gradient_scrim, 4);
        sViewsWithIds.put(R.id.loading_spinner, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public TunnelLoadingBinding(View view) {
        this(view, c1.i.f0(view, 7, sIncludes, sViewsWithIds));
    }

    private TunnelLoadingBinding(View view, Object[] bindings) {
        super(null, view, (View) bindings[4],
                (app.databinding.GreetingBaseBinding) bindings[1],
                (ProgressBar) bindings[5],
                (StatsBinding) bindings[2],
                (Toolbar) bindings[6],
                (TracedTunnelView) bindings[3]);
        // the included bindings report to this binding
        c1.i header = headerBinding;
        if (header != null) {
            header.i_2 = this;
        }
        c1.i body = bodyBinding;
        if (body != null) {
            body.i_2 = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are used here without the null test the constructor applies, so both
        // includes must be present.
        headerBinding.d0();
        bodyBinding.d0();
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.b0()) {
            return true;
        }
        if (bodyBinding.b0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        headerBinding.Z();
        bodyBinding.Z();
    }
    @Override
    public final boolean g0(int fieldId, Object object) {
        // The cast runs after the id test, so only fieldId 0 expects a StatsBinding object.
        if (fieldId == 0) {
            StatsBinding changed = (StatsBinding) object;
            synchronized(this) {
                    // Keeps bit 0x4 from d0 and adds 0x1, giving 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void j0(androidx.lifecycle.LifecycleOwner owner) {
        super.j0(owner);
        headerBinding.j0(owner);
        bodyBinding.j0(owner);
    }
}
