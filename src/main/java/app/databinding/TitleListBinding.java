/*
 * Base for list sections with a title, count, list and empty-state text; ListSectionBinding
 * extends it and forwards its constructor arguments in the same order, so both must stay aligned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleListBinding extends c1.i {

    public static final int NONE;

    public final TextView count;

    public final TextView empty;

    public final RecyclerView list;

    public final TextView title;

    static {
        NONE = 0;
    }

    public TitleListBinding(c1.c_2 bindComponent, View root, TextView title, TextView count, RecyclerView list, TextView empty) {
        super(0, root, bindComponent);
        this.title = title;
        this.count = count;
        this.list = list;
        this.empty = empty;
    }
}
