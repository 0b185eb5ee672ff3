/*
 * Runnable that sets the stored text on the stored TextView when run. Both kind branches do the
 * same thing, so kind does not change the outcome.
 */
package app.ui2;

import android.widget.TextView;

public final class TextRunnable implements Runnable {
    public final int kind;
    public final TextView view;
    public final String text;

    public TextRunnable(int i, TextView textView, String str) {
        this.kind = i;
        this.view = textView;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.setText(this.text);
                return;
            default:
                this.view.setText(this.text);
                return;
        }
    }
}
