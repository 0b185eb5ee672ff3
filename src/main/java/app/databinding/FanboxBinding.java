package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of a creator post cell: title, plan, date, fee, lock, summary, tags, counts,
 * the post's image and the creator's icon, and a footer shown in detail mode.
 */
public final class FanboxBinding implements y2.a_2 {
    public final View rootView;
    public final ImageView avatar;
    public final TextView cardStats;
    public final TextView commentStats;
    public final ImageView cover;
    public final TextView fee;
    public final View footer;
    public final View locked;
    public final TextView planName;
    public final TextView summary;
    public final TextView tags;
    public final TextView time;
    public final TextView title;

    public FanboxBinding(View rootView, ImageView avatar, TextView cardStats, TextView commentStats,
            ImageView cover, TextView fee, View footer, View locked, TextView planName,
            TextView summary, TextView tags, TextView time, TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.cardStats = cardStats;
        this.commentStats = commentStats;
        this.cover = cover;
        this.fee = fee;
        this.footer = footer;
        this.locked = locked;
        this.planName = planName;
        this.summary = summary;
        this.tags = tags;
        this.time = time;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
