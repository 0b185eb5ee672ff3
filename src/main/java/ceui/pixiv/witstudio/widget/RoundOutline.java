package ceui.pixiv.witstudio.widget;

import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view's background and content to rounded corners: the layout's android:radius, or, when
 * it gives none, half the shorter side, which makes a pill.
 */
final class RoundOutline extends ViewOutlineProvider {

    /** The corner radius in pixels; negative means half the shorter side. */
    private final float radius;

    private RoundOutline(float radius) {
        this.radius = radius;
    }

    static void clip(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.radius});
        view.setOutlineProvider(new RoundOutline(a.getDimension(0, -1f)));
        a.recycle();
        view.setClipToOutline(true);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int w = view.getWidth();
        int h = view.getHeight();
        outline.setRoundRect(0, 0, w, h, radius >= 0 ? radius : Math.min(w, h) / 2f);
    }
}
