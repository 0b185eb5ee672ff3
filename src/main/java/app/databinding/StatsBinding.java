/*
 * Holds two LinearLayout halves, each with a title and a count TextView, all set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class StatsBinding extends c1.i {

    public final LinearLayout left;

    public final TextView leftCount;

    public final TextView leftTitle;

    public final LinearLayout right;

    public final TextView rightCount;

    public final TextView rightTitle;

    /**
     * Takes both layouts first, then leftTitle, leftCount, rightTitle and rightCount; the four
     * TextViews share a type, so this order alone keeps them apart.
     */
    public StatsBinding(c1.c_2 bindComponent, View root, LinearLayout left, LinearLayout right, TextView leftTitle, TextView leftCount, TextView rightTitle, TextView rightCount) {
        super(0, root, bindComponent);
        this.left = left;
        this.right = right;
        this.leftTitle = leftTitle;
        this.leftCount = leftCount;
        this.rightTitle = rightTitle;
        this.rightCount = rightCount;
    }
}
