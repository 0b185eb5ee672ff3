/*
 * Abstract holder for the views of a card item: the constructor passes 0, the root and the binding
 * component up to c1.i, then keeps the card, follow button, circular avatar, name text and three
 * image views in public final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.witstudio.widget.WitRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CardItemBindingBase extends c1.i {
    public static final int sDefaultFlags;
    public final CardView cardView;
    public final WitRoundButton followButton;
    public final CircleImageView avatarView;
    public final TextView nameView;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;

    static {
        // Always 0 and not read in this class; the constructor passes a literal 0 instead.
        sDefaultFlags = 0;
    }

    public CardItemBindingBase(c1.c_2 bindingComponent, View root, CardView cardView, WitRoundButton followButton, CircleImageView avatarView, TextView nameView, ImageView imageOne, ImageView imageTwo, ImageView imageThree) {
        super(0, root, bindingComponent);
        this.cardView = cardView;
        this.followButton = followButton;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }
}
