/*
 * Stores the views of an avatar row layout as public final fields, each set once by the
 * constructor: a round avatar image, an icon, a status dot view, a tag list and several text
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CircleAvatarBinding extends c1.i {
    public static final int DEFAULT_MODE = 0;

    public final CircleImageView avatarImage;
    public final TextView detailText;
    public final TextView footerTextOne;
    public final TextView footerTextTwo;
    public final ImageView iconImage;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final TextView subtitleText;
    public final View statusDot;
    public final RecyclerView tagList;
    public final TextView titleText;
    public final LinearLayout actionLayout;

    /**
     * Parameter order differs from field order: nameText comes first and avatarImage eleventh, so
     * a caller must follow this signature rather than the field list. The binding component and
     * root view go to the superclass with a leading 0.
     */
    public CircleAvatarBinding(c1.c_2 bindingComponent, View view, TextView textView, LinearLayout linearLayout, View view2, ImageView imageView, RecyclerView recyclerView, TextView textView2, LinearLayout linearLayout2, TextView textView3, TextView textView4, CircleImageView circleImageView, TextView textView5, TextView textView6) {
        super(0, view, bindingComponent);
        this.nameText = textView;
        this.infoLayout = linearLayout;
        this.statusDot = view2;
        this.iconImage = imageView;
        this.tagList = recyclerView;
        this.titleText = textView2;
        this.actionLayout = linearLayout2;
        this.subtitleText = textView3;
        this.detailText = textView4;
        this.avatarImage = circleImageView;
        this.footerTextOne = textView5;
        this.footerTextTwo = textView6;
    }
}
