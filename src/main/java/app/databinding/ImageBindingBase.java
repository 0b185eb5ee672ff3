/*
 * Abstract base that keeps one ImageView, stored in a final field after the c1.i constructor
 * receives 0, root and the component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageBindingBase extends c1.i {

    public final ImageView imageView;

    public ImageBindingBase(c1.c_2 bindingComponent, View root,
        ImageView imageView) {
        super(0, root, bindingComponent);
        this.imageView = imageView;
    }

}
