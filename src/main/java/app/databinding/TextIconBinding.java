package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of a labelled icon cell: the icon's background and the label.
 */
public final class TextIconBinding implements y2.a_2 {
    public final View rootView;
    public final View icon;
    public final TextView label;

    public TextIconBinding(View rootView, View icon, TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
