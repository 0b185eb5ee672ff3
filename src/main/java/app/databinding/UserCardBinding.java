/*
 * Collects the views of a user card in final fields that a subclass fills through the constructor:
 * author, title and subtitle TextViews, an illustration ImageView and a round head image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserCardBinding extends c1.i {

    /**
     * Given its value in the static block, so NONE is not a compile-time constant. authorView,
     * subtitleView and titleView share one type, so argument order alone decides which field each
     * view lands in.
     */
    public static final int NONE;
    public final TextView authorView;
    public final ImageView illustImage;
    public final TextView subtitleView;
    public final TextView titleView;
    public final CircleImageView userHeadImage;

    static {
        NONE = 0;
    }

    public UserCardBinding(c1.c_2 bindingComponent, View root
        , TextView authorView
        , ImageView illustImage
        , TextView subtitleView
        , TextView titleView
        , CircleImageView userHeadImage
    ) {
        super(0, root, bindingComponent);
        this.authorView = authorView;
        this.illustImage = illustImage;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.userHeadImage = userHeadImage;
    }
}
