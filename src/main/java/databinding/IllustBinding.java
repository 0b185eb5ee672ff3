package databinding;

import android.view.View;

/**
 * View binding of a selectable illust row: the view that shows it selected (tag) and the one that
 * shows it marked (countFormat).
 */
public final class IllustBinding implements y2.a_2 {
    public final View rootView;
    public final View tag;
    public final View countFormat;

    public IllustBinding(View rootView, View tag, View countFormat) {
        this.rootView = rootView;
        this.tag = tag;
        this.countFormat = countFormat;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
