/*
 * Pairs a LinearLayout with a caption TextView; getRoot, declared by y2.a_2, returns the
 * LinearLayout, never the caption, and no dirty flags or tags are kept here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemCaptionBinding implements y2.a_2 {
    public final LinearLayout rootLayout;

    public final TextView captionView;

    public ItemCaptionBinding(LinearLayout rootLayout,
            TextView captionView) {
        this.rootLayout = rootLayout;
        this.captionView = captionView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
