package flow;

import android.text.TextUtils;
import android.widget.TextView;

/** Text binding of the binding layer. */
public final class FlowUtils {
    private FlowUtils() {
    }

    /** Shows text in view, leaving the view alone where it shows that text already. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        boolean same = text == null ? old.length() == 0 : TextUtils.equals(text, old);
        if (!same) {
            view.setText(text);
        }
    }
}
