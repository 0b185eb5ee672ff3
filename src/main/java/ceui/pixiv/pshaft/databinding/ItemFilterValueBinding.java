/*
 * Wraps a filter row's root LinearLayout together with its title and value TextViews. bind looks
 * up the title first and then the value, each through lf.t1_2.n. It builds the binding only when
 * both lookups come back non-null; otherwise it turns the id it was looking for into a resource
 * name for the exception. getRoot returns the same root that bind cast to LinearLayout.
 */
package ceui.pixiv.pshaft.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of item_filter_value, a filter dialog's row that opens a picker.
 */
public final class ItemFilterValueBinding implements y2.a_2 {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView valueText;

    public ItemFilterValueBinding(LinearLayout rootView, TextView titleText, TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static ItemFilterValueBinding bind(View rootView) {
        // Holds the id currently being looked up, so the message after the labeled block names the
        // first view that came back null.
        int id = 0;
        missing: {
            id = R.id.title_text;
            TextView titleText = (TextView) lf.t1_2.n(rootView, id);
            if (titleText == null) {
                break missing;
            }
            id = R.id.value_text;
            TextView valueText = (TextView) lf.t1_2.n(rootView, id);
            if (valueText == null) {
                break missing;
            }
            return new ItemFilterValueBinding((LinearLayout) rootView, titleText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
