/*
 * Uses a lone TextView as the item view and keeps it in text for binding.
 */
package app.chat;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/** Holder for a single {@link TextView}. */
public final class TextViewHolder extends ViewHolder {

    public final TextView text;

    public TextViewHolder(TextView text) {
        super(text);
        this.text = text;
    }
}
