/*
 * Holds two TextViews and reports the first one, textFirst, as the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TwoTextBinding implements y2.a_2 {
    public final TextView textFirst;
    public final TextView textSecond;


    public TwoTextBinding(TextView first, TextView second) {
        textFirst = first;
        textSecond = second;
    }

    @Override
    public final View getRoot() { return this.textFirst; }
}
