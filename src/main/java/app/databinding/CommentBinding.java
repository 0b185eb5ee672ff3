package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of a comment cell: the author's icon and name, the time, the text and the
 * reply count.
 */
public final class CommentBinding implements y2.a_2 {
    public final View rootView;
    public final ImageView commentIcon;
    public final TextView content;
    public final TextView replyCount;
    public final TextView time;
    public final TextView userName;

    public CommentBinding(View rootView, ImageView commentIcon, TextView content,
            TextView replyCount, TextView time, TextView userName) {
        this.rootView = rootView;
        this.commentIcon = commentIcon;
        this.content = content;
        this.replyCount = replyCount;
        this.time = time;
        this.userName = userName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
