/*
 * Holds a list between a header and a footer text view; the constructor takes them in header,
 * list, footer order and forwards the component and root view to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding2 extends c1.i {
    public static final int DEFAULT_FLAGS = 0;

    public final TextView footerText;
    public final TextView headerText;
    public final RecyclerView itemList;

    public RecyclerTextBinding2(c1.c_2 bindingComponent, View view, TextView textView, RecyclerView recyclerView, TextView textView2) {
        super(0, view, bindingComponent);
        this.headerText = textView;
        this.itemList = recyclerView;
        this.footerText = textView2;
    }
}
