/*
 * Paints a rounded square from two gradients: white to the pure hue across, multiplied by white to
 * black down, so the top-left is white, the top-right the pure hue and the bottom black. The ring
 * sits at x = saturation and y = 1 - value within the square. setHue and onSizeChanged both
 * rebuild the shader, which needs the laid-out field. Touches map the point back to saturation and
 * value, clamp them to 0..1, redraw and report them; setSaturationValue moves the ring without
 * reporting.
 */
package ceui.pixiv.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The square of a colour picker for one hue: saturation grows from left to right and value
 * (brightness) from bottom to top. Dragging the ring tells the listener the picked saturation and
 * value, each from 0 to 1.
 */
public class SaturationValueView extends View {

    /** Told of every point the user drags to. */
    public interface OnSaturationValueChangedListener {
        void onSaturationValueChanged(float saturation, float value);
    }

    private final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF field = new RectF();
    /**
     * 9 dp; the field is not inset by it, so at the field's edges half the ring falls outside it
     * and may be cut off when there is no padding.
     */
    private final float ringRadius;
    private final float cornerRadius;
    private float hue;
    /**
     * Saturation and value start at 1, so the ring starts at the top-right corner; the hue starts
     * at 0.
     */
    private float saturation = 1f;
    private float value = 1f;
    private OnSaturationValueChangedListener listener;

    public SaturationValueView(@NonNull Context context) {
        this(context, null);
    }

    public SaturationValueView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringRadius = 9f * density;
        cornerRadius = 8f * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2.5f * density);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setShadowLayer(2f * density, 0f, 0f, 0x66000000);
    }

    public void setOnSaturationValueChangedListener(@Nullable OnSaturationValueChangedListener listener) {
        this.listener = listener;
    }

    /** Repaints the square for another hue (0 to 360), e.g. the one a HueSliderView picked. */
    public void setHue(float hue) {
        this.hue = hue;
        // Before the first layout updateShader does nothing; onSizeChanged builds the shader later
        // with the hue stored here, so setHue may be called early.
        updateShader();
        invalidate();
    }

    /** Moves the ring without telling the listener. */
    public void setSaturationValue(float saturation, float value) {
        // Out-of-range input is clamped: 1.3 becomes 1 and -0.2 becomes 0.
        this.saturation = clamp(saturation);
        this.value = clamp(value);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The field fills the area inside the padding.
        field.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        updateShader();
    }

    private void updateShader() {
        // Nothing to paint before layout or when the padding leaves no area.
        if (field.isEmpty()) {
            return;
        }
        // The pure colour, full saturation and value, is the top-right corner.
        int pure = Color.HSVToColor(new float[] {hue, 1f, 1f});
        Shader saturationShader = new LinearGradient(field.left, 0, field.right, 0,
                Color.WHITE, pure, Shader.TileMode.CLAMP);
        // The top stays as the saturation gradient (times white) and the bottom turns black.
        Shader valueShader = new LinearGradient(0, field.top, 0, field.bottom,
                Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        // Multiplying by white-to-black darkens the saturation gradient toward the bottom.
        fieldPaint.setShader(new ComposeShader(valueShader, saturationShader, PorterDuff.Mode.MULTIPLY));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(field, cornerRadius, cornerRadius, fieldPaint);
        // Field from x 0 to 200 with saturation 0.25 puts the ring at x 50.
        float x = field.left + saturation * field.width();
        // Value is upside down: 0.25 on a field from y 0 to 200 puts the ring at y 150.
        float y = field.top + (1f - value) * field.height();
        canvas.drawCircle(x, y, ringRadius, ringPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the down already picks a colour
            case MotionEvent.ACTION_MOVE:
                // Before layout the touch cannot be mapped, but it is still consumed so the
                // gesture stays here.
                if (field.isEmpty()) {
                    return true;
                }
                // Field left 10 and width 200 with a touch at x 110 gives saturation 0.5; a touch
                // past the right edge gives 1.
                saturation = clamp((event.getX() - field.left) / field.width());
                // Field top 10 and height 200 with a touch at y 60 gives 1 - 0.25 = 0.75; a touch
                // below the bottom gives 0.
                value = clamp(1f - (event.getY() - field.top) / field.height());
                invalidate();
                if (listener != null) {
                    listener.onSaturationValueChanged(saturation, value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives touch interception back to the parent when the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                // Any other action, such as a second finger, gets View's default handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * Keeps saturation and value in 0..1 wherever the finger or caller goes.
     */
    private static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }
}
