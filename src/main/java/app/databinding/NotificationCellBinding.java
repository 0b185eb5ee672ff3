/*
 * Inflates and holds the views of a notification list cell: an avatar, text, time, a thumbnail, an
 * unread accent and a view-more button inside a FrameLayout root. inflate is the entry point. It
 * inflates cell_notification, attaches it to the parent if asked, and looks up each required child
 * by id. It then either returns a binding of all of them or throws, naming the first id whose
 * lookup gave null. Every field is final and set once in the constructor, and getRoot returns the
 * inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ceui.pixiv.pshaft.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.csdn.roundview.RoundImageView;

public final class NotificationCellBinding implements y2.a_2 {

    @NonNull
    public final CircleImageView leftAvatar;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView notificationText;

    @NonNull
    public final TextView notificationTime;

    @NonNull
    public final RoundImageView rightThumb;

    @NonNull
    public final View unreadAccent;

    @NonNull
    public final TextView viewMoreButton;

    @NonNull
    public final FrameLayout rootView;

    public NotificationCellBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView leftAvatar, @NonNull FrameLayout rootLayout, @NonNull TextView notificationText, @NonNull TextView notificationTime, @NonNull RoundImageView rightThumb, @NonNull View unreadAccent, @NonNull TextView viewMoreButton) {
        this.rootView = rootView;
        this.leftAvatar = leftAvatar;
        this.rootLayout = rootLayout;
        this.notificationText = notificationText;
        this.notificationTime = notificationTime;
        this.rightThumb = rightThumb;
        this.unreadAccent = unreadAccent;
        this.viewMoreButton = viewMoreButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching by hand afterwards keeps rootView as the cell itself
        // rather than the parent. Passing attachToParent as true with a null parent fails at
        // addView with a NullPointerException.
        View rootView = inflater.inflate(R.layout.cell_notification, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Each step stores the id before its lookup, so a null result breaks out with id still
        // naming that view for the message below.
        missingId: {
            id = R.id.left_avatar;
            CircleImageView leftAvatar = (CircleImageView) lf.t1_2.n(rootView, id);
            if (leftAvatar == null) {
                break missingId;
            }

            // The root needs no lookup; it is the inflated view cast to FrameLayout.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.notification_text;
            TextView notificationText = (TextView) lf.t1_2.n(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            id = R.id.notification_time;
            TextView notificationTime = (TextView) lf.t1_2.n(rootView, id);
            if (notificationTime == null) {
                break missingId;
            }

            id = R.id.right_thumb;
            RoundImageView rightThumb = (RoundImageView) lf.t1_2.n(rootView, id);
            if (rightThumb == null) {
                break missingId;
            }

            id = R.id.unread_accent;
            View unreadAccent = lf.t1_2.n(rootView, id);
            if (unreadAccent == null) {
                break missingId;
            }

            id = R.id.view_more_button;
            TextView viewMoreButton = (TextView) lf.t1_2.n(rootView, id);
            if (viewMoreButton == null) {
                break missingId;
            }

            return new NotificationCellBinding((FrameLayout) rootView, leftAvatar, rootLayout,
                    notificationText, notificationTime, rightThumb, unreadAccent, viewMoreButton);
        }
        // For example, if the right_thumb lookup returns null, the message ends with the full
        // resource name of R.id.right_thumb as getResourceName returns it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
