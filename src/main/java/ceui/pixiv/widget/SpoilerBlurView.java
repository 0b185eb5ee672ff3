package ceui.pixiv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

/**
 * Hides spoiler content: whatever it holds is drawn blurred (API 31 and later) and under a veil of
 * the window's background colour, so only its rough shapes show through.
 */
public class SpoilerBlurView extends FrameLayout {

    private static final float BLUR_RADIUS_DP = 24f;
    /** Without a blur the veil alone must hide the content, so it is nearly opaque there. */
    private static final int VEIL_ALPHA_BLURRED = 0x66;
    private static final int VEIL_ALPHA_PLAIN = 0xE6;

    private final int veilColor;

    public SpoilerBlurView(@NonNull Context context) {
        this(context, null);
    }

    public SpoilerBlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Children are drawn by dispatchDraw even with no background of its own.
        setWillNotDraw(false);
        int base = Color.WHITE;
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            base = value.data;
        }
        boolean blurs = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        veilColor = ColorUtils.setAlphaComponent(base, blurs ? VEIL_ALPHA_BLURRED : VEIL_ALPHA_PLAIN);
        if (blurs) {
            float radius = BLUR_RADIUS_DP * getResources().getDisplayMetrics().density;
            setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawColor(veilColor);
    }
}
