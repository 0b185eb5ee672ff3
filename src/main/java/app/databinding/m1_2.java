package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a work cell that the like and selection binders set: the root (a), the like icon (h),
 * the bookmark count (i) and the selection mark (m).
 */
public final class m1_2 {
    public final View a;
    public final ImageView h;
    public final TextView i;
    public final ImageView m;

    public m1_2(View a, ImageView h, TextView i, ImageView m) {
        this.a = a;
        this.h = h;
        this.i = i;
        this.m = m;
    }
}
