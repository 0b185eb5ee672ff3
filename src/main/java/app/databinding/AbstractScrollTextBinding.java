/*
 * Base binding that holds a ScrollView and a TextView named emptyText, both assigned once in the
 * constructor from the subclass's arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class AbstractScrollTextBinding extends c1.i {
    public AbstractScrollTextBinding(c1.c_2 bindingComponent, View view, ScrollView scrollView2, TextView textView) {
        super(0, view, bindingComponent);
        this.scrollView = scrollView2;
        this.emptyText = textView;
    }

    public final TextView emptyText;
    public final ScrollView scrollView;
}
