/*
 * Holds two caller-supplied TextViews and returns the first one as the root view; the second is
 * kept only as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TextPairBinding implements y2.a_2 {

    public final TextView firstText;

    public final TextView secondText;

    public TextPairBinding(final TextView firstText, final TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return firstText;
    }
}
