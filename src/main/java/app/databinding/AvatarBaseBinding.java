/*
 * Abstract holder for a circular avatar image and its caption text, both stored once in the
 * constructor after passing 0, the root and the component to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBaseBinding extends c1.i {

    public final CircleImageView avatarImage;
    public final TextView caption;

    public AvatarBaseBinding(c1.c_2 bindingComponent, View rootView, CircleImageView avatarImage, TextView caption) {
        super(0, rootView, bindingComponent);
        this.avatarImage = avatarImage;
        this.caption = caption;
    }
}
