/*
 * Shows one fixed placeholder row while showEmpty is true, and no rows otherwise.
 */
package app.plaza;

import com.google.android.material.color.MaterialColors;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Shows a single placeholder line while the post has no comments.
 */
public final class EmptyCommentsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public boolean showEmpty;

    @Override
    public final int getItemCount() {
        return showEmpty ? 1 : 0;
    }

    /**
     * Binding does nothing, because the text is fixed when the view is created.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        // Padding is 64 pixels above and below. Text size 14 uses the default scaled unit.
        tv.setPadding(0, 64, 0, 64);
        tv.setTextSize(14f);
        // The text color comes from the theme's colorOnSurfaceVariant attribute, resolved through
        // the view's context.
        tv.setTextColor(MaterialColors.getColor(tv, R.attr.colorOnSurfaceVariant));
        tv.setText(parent.getContext().getString(R.string.plaza_comments_empty));
        return new EmptyViewHolder(tv);
    }
}
