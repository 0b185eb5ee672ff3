/*
 * Abstract base that stores one RecyclerView in a final field and passes defaultId (0), the root
 * and the binding component to its superclass.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends c1.i {

    public static final int defaultId = 0;

    public final RecyclerView recyclerView;

    public RecyclerBinding(final c1.c_2 bindingComponent, final View root,
        final RecyclerView recyclerView) {
        super(defaultId, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
