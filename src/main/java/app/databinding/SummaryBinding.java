/*
 * Holds three TextViews for a title, a count and a summary, assigned once in the constructor in
 * that order; NONE is a constant 0 set in a static block.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SummaryBinding extends c1.i {

    public static final int NONE;

    public final TextView count;

    public final TextView summary;

    public final TextView title;

    static {
        NONE = 0;
    }

    public SummaryBinding(c1.c_2 bindComponent, View root, TextView title, TextView count, TextView summary) {
        super(0, root, bindComponent);
        this.title = title;
        this.count = count;
        this.summary = summary;
    }
}
