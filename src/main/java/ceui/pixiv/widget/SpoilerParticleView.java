package ceui.pixiv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

/**
 * A veil of drifting, twinkling specks laid over spoiler content. The specks move only while the
 * animation runs (setParticleAnimationRunning); stopped, they stay where they are.
 */
public class SpoilerParticleView extends View {

    /** One speck per this many square dp, e.g. about 1 100 specks over 300 x 200 dp. */
    private static final float DP2_PER_PARTICLE = 55f;
    private static final int MAX_PARTICLES = 3000;
    private static final float SPEED_DP_PER_S = 14f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float density;
    /** x, y, vx, vy for each speck. */
    private float[] particles = new float[0];
    private float[] points = new float[0];
    private int count;
    private boolean running;
    private long lastFrame;

    public SpoilerParticleView(@NonNull Context context) {
        this(context, null);
    }

    public SpoilerParticleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(1.6f * density);
    }

    /** Starts or stops the drift; a stopped veil still covers the content. */
    public void setParticleAnimationRunning(boolean running) {
        if (this.running == running) {
            return;
        }
        this.running = running;
        lastFrame = SystemClock.uptimeMillis();
        if (running) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float areaDp = (w / density) * (h / density);
        count = Math.min(MAX_PARTICLES, Math.round(areaDp / DP2_PER_PARTICLE));
        particles = new float[count * 4];
        points = new float[count * 2];
        float speed = SPEED_DP_PER_S * density;
        for (int i = 0; i < count; i++) {
            int p = i * 4;
            double angle = random.nextDouble() * Math.PI * 2;
            float v = speed * (0.3f + random.nextFloat() * 0.7f);
            particles[p] = random.nextFloat() * w;
            particles[p + 1] = random.nextFloat() * h;
            particles[p + 2] = (float) Math.cos(angle) * v;
            particles[p + 3] = (float) Math.sin(angle) * v;
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (count == 0 || w == 0 || h == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Capped so a long pause does not make the specks jump.
        float dt = running ? Math.min(now - lastFrame, 50L) / 1000f : 0f;
        lastFrame = now;
        float twinkle = now / 400f;
        // Three alpha groups give the twinkle without a paint change per speck.
        for (int group = 0; group < 3; group++) {
            int n = 0;
            for (int i = group; i < count; i += 3) {
                int p = i * 4;
                float x = particles[p] + particles[p + 2] * dt;
                float y = particles[p + 1] + particles[p + 3] * dt;
                // Specks leaving one edge come back at the opposite one.
                x = wrap(x, w);
                y = wrap(y, h);
                particles[p] = x;
                particles[p + 1] = y;
                points[n++] = x;
                points[n++] = y;
            }
            paint.setAlpha((int) (150 + 100 * Math.sin(twinkle + group * 2.1)));
            canvas.drawPoints(points, 0, n, paint);
        }
        if (running && isShown()) {
            postInvalidateOnAnimation();
        }
    }

    private static float wrap(float value, int size) {
        if (value < 0) {
            return value + size;
        }
        return value >= size ? value - size : value;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (running && visibility == VISIBLE) {
            lastFrame = SystemClock.uptimeMillis();
            postInvalidateOnAnimation();
        }
    }
}
