/*
 * A NestedScrollView whose height is capped at half the display height. The display metrics are
 * read once from the hosting Activity's default display, in every constructor.
 */
package ceui.lisa.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.core.widget.NestedScrollView;

// 限制高度不超过屏幕高度的一半
public class NestMax extends NestedScrollView {

    public DisplayMetrics displayMetrics;

    public final void initDisplayMetrics() {
        // The view's context must be an Activity, or this cast throws during construction.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
    }

    public NestMax(Context context) {
        super(context);
        initDisplayMetrics();
    }

    public NestMax(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDisplayMetrics();
    }

    public NestMax(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDisplayMetrics();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // 最大高度为屏幕高度的一半
            int max = displayMetrics.heightPixels / 2;
            // The parent's height spec is replaced, not combined with the cap. For example, a 2400
            // px tall display gives AT_MOST 1200, so content may be shorter but never taller.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            // On failure heightMeasureSpec keeps the parent's value and measuring goes on
            // uncapped.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
