/*
 * Holds a list row's title and summary TextViews, an ImageView and a CircleImageView avatar, set
 * once in the constructor, with the value 0 passed to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserRowBinding extends c1.i {

    public final CircleImageView avatar;

    public final ImageView more;

    public final TextView summary;

    public final TextView title;

    public UserRowBinding(c1.c_2 bindComponent, View root, TextView title, ImageView more, TextView summary, CircleImageView avatar) {
        super(0, root, bindComponent);
        this.title = title;
        this.more = more;
        this.summary = summary;
        this.avatar = avatar;
    }
}
