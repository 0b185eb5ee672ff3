/*
 * Draws a rounded rainbow bar and a white ring filled with the pure colour of the current hue,
 * placed along the bar in proportion to the hue. onSizeChanged lays out the bar inside the
 * padding, its ends pulled in by the ring's radius, and builds its gradient. onTouchEvent turns
 * the touch x into a hue, redraws and reports it; setHue moves the ring without reporting. The hue
 * field is shared by drawing and touch handling.
 */
package ceui.pixiv.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A horizontal rainbow bar for picking a hue (0 to 360 degrees) with a draggable ring. Dragging
 * tells the listener each new hue.
 */
public class HueSliderView extends View {

    /** Told of every hue the user drags to. */
    public interface OnHueChangedListener {
        void onHueChanged(float hue);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    /**
     * 11 dp; it also sets how far the bar's ends are pulled in and the bar's thickness, which is
     * half the ring's diameter.
     */
    private final float thumbRadius;
    /**
     * Reused on every draw: saturation and value stay 1 and only the hue slot changes.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private float hue;
    private OnHueChangedListener listener;

    public HueSliderView(@NonNull Context context) {
        this(context, null);
    }

    public HueSliderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 11f * density;
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3f * density);
        thumbPaint.setColor(Color.WHITE);
        // The shadow gives the white stroke an edge on light parts of the bar.
        thumbPaint.setShadowLayer(2f * density, 0f, 0f, 0x66000000);
    }

    public void setOnHueChangedListener(@Nullable OnHueChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the ring to the given hue without telling the listener. */
    public void setHue(float hue) {
        // Clamped, not wrapped: 400 becomes 360 and -5 becomes 0.
        this.hue = Math.max(0f, Math.min(360f, hue));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted height is the ring's diameter plus vertical padding plus 4 px; at density 2 with
        // no padding that is 44 + 4 = 48 px, and resolveSize then applies the parent's limit.
        int height = resolveSize(Math.round(thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 4),
                heightMeasureSpec);
        // The width is whatever the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float barHeight = thumbRadius;
        // Vertical centre of the area inside the padding.
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        // With width 300 px, radius 22 px and no padding, the bar runs from x 22 to 278, so a ring
        // centred at hue 0 or 360 still fits inside the view.
        bar.set(getPaddingLeft() + thumbRadius, cy - barHeight / 2f,
                w - getPaddingRight() - thumbRadius, cy + barHeight / 2f);
        // Red, yellow, green, cyan, blue, magenta and red again: hues 0, 60, ... 360.
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[] {i * 60f, 1f, 1f});
        }
        // With null positions the seven colours are spread evenly, one sixth of the width per 60
        // degrees, which matches the linear hue-to-x mapping in onDraw and onTouchEvent.
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives fully round ends.
        float radius = bar.height() / 2f;
        canvas.drawRoundRect(bar, radius, radius, barPaint);
        // Hue 180 on a bar from 22 to 278 puts the ring at x 150.
        float x = bar.left + bar.width() * hue / 360f;
        hsv[0] = hue;
        thumbFill.setColor(Color.HSVToColor(hsv));
        // Both circles use the radius minus half the stroke, so the stroke's outer edge lies at
        // thumbRadius.
        canvas.drawCircle(x, bar.centerY(), thumbRadius - thumbPaint.getStrokeWidth() / 2f, thumbFill);
        canvas.drawCircle(x, bar.centerY(), thumbRadius - thumbPaint.getStrokeWidth() / 2f, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a parent such as a scrolling list from taking over the gesture while the
                // user drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the down already picks a hue
            case MotionEvent.ACTION_MOVE:
                // A zero-width bar, before layout or when the view is too narrow, gives fraction 0
                // instead of an infinite or NaN value.
                float fraction = bar.width() > 0 ? (event.getX() - bar.left) / bar.width() : 0f;
                // A touch at x 150 on a bar from 22 to 278 gives 0.5 and hue 180; touches past
                // either end clamp to 0 or 360.
                hue = Math.max(0f, Math.min(1f, fraction)) * 360f;
                invalidate();
                if (listener != null) {
                    listener.onHueChanged(hue);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the parent intercept touches again once the drag ends or is cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                // Any other action, such as a second finger, gets View's default handling.
                return super.onTouchEvent(event);
        }
    }
}
