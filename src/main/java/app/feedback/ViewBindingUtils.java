package app.feedback;

import android.view.View;

/** Visibility binding: a view is shown or gone. */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
