/*
 * Abstract holder for a user card's views: the constructor forwards sDefaultFlags, fixed at 0,
 * with the root and binding component to c1.i and keeps ten views in public final fields, among
 * them two avatar images of different types, a background image and a tag flow layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserCardBindingBase extends c1.i {

    public static final int sDefaultFlags;
    public final TextView nameView;
    public final TextView idView;
    public final RoundedImageView avatarRounded;
    public final TextView titleView;
    public final TextView descView;

    public final ImageView bgImage;
    public final TagFlowLayout tagFlowLayout;
    public final TextView countView;
    public final TextView dateView;
    public final CircleImageView avatarCircle;

    static {
        sDefaultFlags = 0;
    }

    public UserCardBindingBase(c1.c_2 bindingComponent, View root, TextView nameView, TextView idView, RoundedImageView avatarRounded, TextView titleView, TextView descView, ImageView bgImage, TagFlowLayout tagFlowLayout, TextView countView, TextView dateView, CircleImageView avatarCircle) {
        // Arguments are stored in parameter order; several neighbouring parameters are TextViews
        // (name and id, title and desc, count and date), so a swapped pair compiles but binds the
        // wrong view.
        super(sDefaultFlags, root, bindingComponent);
        this.nameView = nameView;
        this.idView = idView;
        this.avatarRounded = avatarRounded;
        this.titleView = titleView;
        this.descView = descView;
        this.bgImage = bgImage;
        this.tagFlowLayout = tagFlowLayout;
        this.countView = countView;
        this.dateView = dateView;
        this.avatarCircle = avatarCircle;
    }
}
