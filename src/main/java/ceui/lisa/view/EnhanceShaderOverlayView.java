package ceui.lisa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The overlay laid on an image while it is being enhanced: a band of light sweeps diagonally
 * across it over and over, for as long as the overlay is shown.
 */
public class EnhanceShaderOverlayView extends View {

    private static final long SWEEP_MS = 1800L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private final long start = SystemClock.uptimeMillis();

    public EnhanceShaderOverlayView(@NonNull Context context) {
        this(context, null);
    }

    public EnhanceShaderOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The band is a third of the diagonal wide: clear, white, clear.
        float band = (float) Math.hypot(w, h) / 3f;
        gradient = new LinearGradient(0, 0, band, band,
                new int[] {Color.TRANSPARENT, Color.argb(110, 255, 255, 255), Color.TRANSPARENT},
                new float[] {0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (gradient == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        float band = (float) Math.hypot(w, h) / 3f;
        float t = ((SystemClock.uptimeMillis() - start) % SWEEP_MS) / (float) SWEEP_MS;
        // From fully above-left of the view to fully below-right of it.
        float offset = -band + t * (Math.max(w, h) + band);
        matrix.setTranslate(offset, offset);
        gradient.setLocalMatrix(matrix);
        canvas.drawRect(0, 0, w, h, paint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
