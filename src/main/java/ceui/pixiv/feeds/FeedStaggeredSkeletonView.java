/*
 * Draws a loading placeholder of two columns of rounded cards with a gradient band sliding over
 * them. The constructor fixes the sizes and a faint base colour. onSizeChanged builds a gradient
 * sized to the view's width. onDraw places that gradient from the uptime clock, lays the cards out
 * and asks for the next frame while the view is shown. onVisibilityChanged restarts drawing on
 * becoming visible, because the frame loop stops once a frame finds the view hidden.
 */
package ceui.pixiv.feeds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

/**
 * The placeholder of a two-column staggered feed while it loads: rounded cards of varied heights,
 * with a sheen sweeping across them, drawn for as long as the view is shown.
 */
public class FeedStaggeredSkeletonView extends View {

    private static final int COLUMNS = 2;
    /** Card heights as multiples of the column width, repeated down each column. */
    private static final float[] HEIGHT_RATIOS = {1.35f, 0.95f, 1.15f, 1.5f, 0.8f, 1.25f};
    /**
     * One sweep of the sheen takes this long; onDraw maps uptime modulo this value onto a fraction
     * from 0 to just under 1.
     */
    private static final long SHEEN_MS = 1400L;

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sheenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix sheenMatrix = new Matrix();
    private final RectF card = new RectF();
    private final float gap;
    private final float corner;
    private final int baseColor;
    /**
     * Null until the first onSizeChanged, and onDraw draws nothing while it is null.
     */
    private LinearGradient sheen;
    private float sheenWidth;

    public FeedStaggeredSkeletonView(@NonNull Context context) {
        this(context, null);
    }

    public FeedStaggeredSkeletonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 8f * density;
        corner = 10f * density;
        int foreground = Color.GRAY;
        TypedValue value = new TypedValue();
        // If the theme's foreground points to a colour resource, that colour is loaded; otherwise
        // the resolved data is the colour itself; if the attribute is not found, gray stays.
        if (context.getTheme().resolveAttribute(android.R.attr.colorForeground, value, true)) {
            foreground = value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        }
        // An alpha of 0x14 (20 of 255) makes every card a faint tint of the foreground.
        baseColor = ColorUtils.setAlphaComponent(foreground, 0x14);
        cardPaint.setColor(baseColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sheenWidth = w * 0.6f;
        // The highlight doubles the base alpha, capped at 255, so 0x14 becomes 0x28 at the band's
        // centre, fading to transparent at both ends.
        int highlight = ColorUtils.setAlphaComponent(baseColor, Math.min(255, Color.alpha(baseColor) * 2));
        sheen = new LinearGradient(0, 0, sheenWidth, 0,
                new int[] {Color.TRANSPARENT, highlight, Color.TRANSPARENT},
                new float[] {0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        sheenPaint.setShader(sheen);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingBottom();
        if (w <= 0 || sheen == null) {
            return;
        }
        float t = (SystemClock.uptimeMillis() % SHEEN_MS) / (float) SHEEN_MS;
        // At t = 0 the band lies just left of the view; as t nears 1 it reaches the right edge.
        // For a width of 1000, sheenWidth is 600 and the band moves 1600 px per cycle.
        sheenMatrix.setTranslate(-sheenWidth + t * (getWidth() + sheenWidth), 0);
        sheen.setLocalMatrix(sheenMatrix);
        // The columns share the padded width minus one gap: w 400 and gap 16 give two columns of
        // 192.
        float columnWidth = (w - gap * (COLUMNS - 1)) / COLUMNS;
        for (int column = 0; column < COLUMNS; column++) {
            float left = getPaddingLeft() + column * (columnWidth + gap);
            float top = getPaddingTop();
            // The second column starts half a card further on, so the rows do not line up.
            int index = column * HEIGHT_RATIOS.length / 2;
            while (top < h) {
                // Cards are added while a card's top is above h, so the last card can run past the
                // bottom edge; the canvas clips it.
                float height = columnWidth * HEIGHT_RATIOS[index % HEIGHT_RATIOS.length];
                card.set(left, top, left + columnWidth, top + height);
                canvas.drawRoundRect(card, corner, corner, cardPaint);
                // The sheen is drawn over the same card shape, so the band shows only where there
                // are cards.
                canvas.drawRoundRect(card, corner, corner, sheenPaint);
                top += height + gap;
                index++;
            }
        }
        // Each frame schedules the next only while the view is shown; a hidden view ends the loop.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible again starts a new frame, and that frame restarts the loop through
        // postInvalidateOnAnimation.
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
