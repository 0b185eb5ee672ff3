/*
 * Abstract binding base that holds a tag row's two image views and its title text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TagRowBaseBinding extends c1.i {
    public final ImageView deleteButton;
    public final ImageView fixedIcon;
    public final TextView tagTitle;

    /**
     * The order matters: TagRowBinding passes the delete_item view first and the fixed view
     * second.
     */
    public TagRowBaseBinding(c1.c_2 bindingComponent, View view, ImageView imageView, ImageView imageView2, TextView textView) {
        super(0, view, bindingComponent);
        this.deleteButton = imageView;
        this.fixedIcon = imageView2;
        this.tagTitle = textView;
    }
}
