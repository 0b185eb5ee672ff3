/*
 * Pairs two TextViews for y2.a_2. getRoot returns rootView, never textView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class RootTextBinding implements y2.a_2 {
    public final TextView rootView;
    public final TextView textView;

    public RootTextBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
