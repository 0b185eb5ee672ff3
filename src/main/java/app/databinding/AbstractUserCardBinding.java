/*
 * Base binding for a user card: a CardView, a WitRoundButton stored as followButton, a
 * CircleImageView avatar and a name TextView, each assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.witstudio.widget.WitRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractUserCardBinding extends c1.i {

    public static final int DEFAULT_VARIANT = 0;

    /**
     * The argument order is card, button, avatar, name. The fields are declared in a different
     * order, so follow this constructor when writing a subclass.
     */
    public AbstractUserCardBinding(c1.c_2 bindingComponent, View fill, CardView card2, WitRoundButton followButton2, CircleImageView avatar2, TextView nameText2) {
        super(0, fill, bindingComponent);
        this.card = card2;
        this.followButton = followButton2;
        this.avatar = avatar2;
        this.nameText = nameText2;
    }

    public final CardView card;
    public final CircleImageView avatar;
    public final WitRoundButton followButton;
    public final TextView nameText;
}
