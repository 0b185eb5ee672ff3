package ceui.lisa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ceui.pixiv.pshaft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An animated tunnel of rounded frames nested toward the centre. On first showing, the frames are
 * traced in stroke by stroke; when the trace completes the listener is called once, and from then
 * on the frames flow steadily toward the viewer.
 */
public class TracedTunnelView extends View {

    private static final int RING_COUNT = 14;
    private static final long TRACE_MS = 1600L;
    /** How long one frame takes to travel from the centre to the edge. */
    private static final long FLOW_MS = 9000L;

    /** Called once, when the trace-in has finished. */
    public Function0<Unit> listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path ring = new Path();
    private final Path segment = new Path();
    private final PathMeasure measure = new PathMeasure();
    private final RectF rect = new RectF();
    private final int color;
    private final float cornerRadius;
    private long startTime = -1L;
    private boolean traced;

    public TracedTunnelView(@NonNull Context context) {
        this(context, null);
    }

    public TracedTunnelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 28f * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        TypedValue value = new TypedValue();
        color = context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true)
                ? (value.resourceId != 0 ? context.getColor(value.resourceId) : value.data)
                : 0xFFFFFFFF;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime < 0) {
            startTime = now;
        }
        long elapsed = now - startTime;
        float trace = Math.min(1f, elapsed / (float) TRACE_MS);
        float flow = (elapsed % FLOW_MS) / (float) FLOW_MS;
        float cx = w / 2f;
        float cy = h / 2f;
        for (int i = 0; i < RING_COUNT; i++) {
            // Depth 0 is the vanishing point, 1 the view's edge; squaring it gives perspective.
            float depth = ((i + flow * RING_COUNT) % RING_COUNT) / RING_COUNT;
            float scale = depth * depth;
            if (scale < 0.01f) {
                continue;
            }
            rect.set(cx - cx * scale, cy - cy * scale, cx + cx * scale, cy + cy * scale);
            ring.reset();
            ring.addRoundRect(rect, cornerRadius * scale, cornerRadius * scale, Path.Direction.CW);
            // Frames fade in out of the distance and are faintest right at the edge.
            float alpha = Math.min(1f, depth * 3f) * (1f - 0.5f * depth);
            paint.setColor(color);
            paint.setAlpha((int) (200 * alpha));
            if (trace < 1f) {
                // Outer frames start tracing a little later than the inner ones.
                float ringTrace = Math.max(0f, Math.min(1f, trace * 1.5f - depth * 0.5f));
                measure.setPath(ring, true);
                segment.reset();
                measure.getSegment(0f, measure.getLength() * ringTrace, segment, true);
                canvas.drawPath(segment, paint);
            } else {
                canvas.drawPath(ring, paint);
            }
        }
        if (trace >= 1f && !traced) {
            traced = true;
            // Called outside the draw pass, as the listener may change the views.
            post(() -> new androidx.room.f0_2(25, this).invoke());
        }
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
