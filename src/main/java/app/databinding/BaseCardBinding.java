package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.lisa.view.DynamicHeightImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of the artwork card (item_street_content): thumbnail, badges, title, author and the
 * pickup row. Every field is final and set once in the constructor.
 */
public abstract class BaseCardBinding extends c1.i {
    public final TextView authorText;
    public final TextView badgeAi;
    public final TextView badgeOriginal;
    public final TextView badgePage;
    public final TextView badgeR18;
    public final TextView badgeType;
    public final CircleImageView pickupAvatar;
    public final LinearLayout pickupRow;
    public final TextView pickupText;
    public final DynamicHeightImageView thumbImage;
    public final TextView titleText;

    /** Parameters run in alphabetical order of the views' ids. */
    public BaseCardBinding(c1.c_2 bindingComponent, View root, TextView authorText, TextView badgeAi,
            TextView badgeOriginal, TextView badgePage, TextView badgeR18, TextView badgeType,
            CircleImageView pickupAvatar, LinearLayout pickupRow, TextView pickupText,
            DynamicHeightImageView thumbImage, TextView titleText) {
        super(0, root, bindingComponent);
        this.authorText = authorText;
        this.badgeAi = badgeAi;
        this.badgeOriginal = badgeOriginal;
        this.badgePage = badgePage;
        this.badgeR18 = badgeR18;
        this.badgeType = badgeType;
        this.pickupAvatar = pickupAvatar;
        this.pickupRow = pickupRow;
        this.pickupText = pickupText;
        this.thumbImage = thumbImage;
        this.titleText = titleText;
    }
}
