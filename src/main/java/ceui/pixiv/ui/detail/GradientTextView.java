package ceui.pixiv.ui.detail;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ceui.pixiv.pshaft.R;

/**
 * A text view whose glyphs are filled with a left-to-right gradient from the theme's primary
 * colour to its secondary colour, used for the headline numbers of a detail page.
 */
public class GradientTextView extends AppCompatTextView {

    private final int startColor;
    private final int endColor;

    public GradientTextView(@NonNull Context context) {
        this(context, null);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int fallback = getCurrentTextColor();
        startColor = themeColor(context, R.attr.colorPrimary, fallback);
        endColor = themeColor(context, R.attr.colorSecondary, startColor);
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Spans the text itself rather than the view, so short numbers still show both colours.
        float textWidth = getPaint().measureText(getText().toString());
        float start = getCompoundPaddingLeft();
        float end = start + Math.max(1f, Math.min(textWidth, getWidth() - start - getCompoundPaddingRight()));
        getPaint().setShader(new LinearGradient(start, 0, end, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
