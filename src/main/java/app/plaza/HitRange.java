package app.plaza;

import android.widget.FrameLayout;

import g2.s1_2;

import app.databinding.SwitchRowBinding;

/**
 * Holder for a {@link SwitchRowBinding}.
 */
public final class HitRange extends s1_2 {

    public final SwitchRowBinding binding;

    public HitRange(SwitchRowBinding binding) {
        // The root is cast to FrameLayout, so a root of another type throws ClassCastException.
        super((FrameLayout) binding.root);
        this.binding = binding;
    }
}
