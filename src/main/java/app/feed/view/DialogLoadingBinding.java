/*
 * Holds the views of a loading dialog, assigned once in the constructor: a root FrameLayout, title
 * and message TextViews and a ProgressBar.
 */
package app.feed.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class DialogLoadingBinding implements y2.a_2 {
    public final TextView messageText;
    public final FrameLayout rootView;
    public final TextView titleText;
    public final ProgressBar progressBar;

    /**
     * The first TextView argument becomes messageText and the second becomes titleText, so callers
     * must pass them in that order.
     */
    public DialogLoadingBinding(FrameLayout frameLayout, TextView textView, TextView textView2, ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.messageText = textView;
        this.titleText = textView2;
        this.progressBar = progressBar;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
