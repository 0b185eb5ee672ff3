/*
 * Abstract holder for a tag item's views: the constructor forwards 0, the root and the binding
 * component to c1.i and stores the tag box, count text, image, name text and translated-name text
 * in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TagItemBindingBase extends c1.i {
    public static final int sDefaultFlags;
    public final ConstraintLayout tagBox;
    public final TextView tagCountView;
    public final ImageView tagImageView;
    public final TextView tagNameView;
    public final TextView tagTranslatedView;

    static {
        // Always 0 and not read here; the constructor passes a literal 0.
        sDefaultFlags = 0;
    }

    public TagItemBindingBase(c1.c_2 bindingComponent, View root, ConstraintLayout tagBox, TextView tagCountView, ImageView tagImageView, TextView tagNameView, TextView tagTranslatedView) {
        super(0, root, bindingComponent);
        this.tagBox = tagBox;
        this.tagCountView = tagCountView;
        this.tagImageView = tagImageView;
        this.tagNameView = tagNameView;
        this.tagTranslatedView = tagTranslatedView;
    }
}
