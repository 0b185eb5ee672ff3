package app.chat;

import android.widget.TextView;

import g2.s1_2;

/** Holder for a single {@link TextView}. */
public final class TextViewHolder extends s1_2 {

    public final TextView text;

    public TextViewHolder(TextView text) {
        // The same TextView is both the holder's view and its text field.
        super(text);
        this.text = text;
    }
}
