package bindings;

import android.view.View;

/**
 * View binding of the comments screen's bottom: its content, the reply banner (overlay) and
 * the banner's text (leading).
 */
public final class MergedBinding implements y2.a_2 {
    public final View rootView;
    public final View contentView;
    public final View leadingView;
    public final View overlayView;

    public MergedBinding(View rootView, View contentView, View leadingView, View overlayView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.leadingView = leadingView;
        this.overlayView = overlayView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
