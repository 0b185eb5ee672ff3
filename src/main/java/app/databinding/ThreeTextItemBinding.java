/*
 * View-binding holder for a LinearLayout root with three text views, recording which layout
 * variant built it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextItemBinding implements ViewBinding {
    // Tells which of the layouts sharing this class is bound.
    public final int variant;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final LinearLayout mRootLayout;

    /**
     * The variant is stored as given; no range is enforced.
     */
    public ThreeTextItemBinding(LinearLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText, int variant) {
        this.variant = variant;
        this.mRootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        // Every variant, 0 or any other, returns the same LinearLayout, so the variant value does
        // not change the result.
        switch (variant) {
            case 0:
                return mRootLayout;
            default:
                return mRootLayout;
        }
    }
}
