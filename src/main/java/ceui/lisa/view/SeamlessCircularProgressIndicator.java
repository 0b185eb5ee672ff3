/*
 * A circular progress indicator that paints its own full ring for the track and for the finished
 * state, swapping the base track color between transparent and a stored custom color. The
 * constructor installs indeterminate and determinate drawables that share one drawing delegate,
 * then reads waveEnabled and seeds customTrackColor from the base class. Each onDraw asks
 * shouldDrawTrack whether to paint the ring itself and syncs the base track color to that choice
 * through updateTrackColor. It then paints the full or empty states directly and hands the
 * remaining cases to the base drawing.
 */
package ceui.lisa.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ce.g_2;
import ce.j;
import ce.l_2;
import ce.m_2;
import ce.r_2;
import ce.y_2;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

import ceui.pixiv.pshaft.R;

import i0.k_2;

import w2.o_2;

/**
 * 圆形无缝加载的进度指示器控件
 */
public class SeamlessCircularProgressIndicator extends m_2 {

    /**
     * This paint is reused for every ring, so drawTrack resets its style, width, cap and color on
     * each call.
     */
    public final Paint trackPaint;
    public final RectF indicatorRect;
    /**
     * Read from the style attributes; it only affects indeterminate mode through shouldDrawTrack.
     */
    public final boolean waveEnabled;
    /**
     * The color callers asked for; the base class may hold transparent instead while this view
     * paints the ring itself.
     */
    public int customTrackColor;
    /**
     * Set to true here and final, so getTrackColor and setTrackColor always take their custom
     * path.
     */
    public final boolean useCustomTrack;

    public SeamlessCircularProgressIndicator(@NonNull Context context) {
        this(context, null);
    }

    public SeamlessCircularProgressIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.circularProgressIndicatorStyle);
    }

    @SuppressWarnings("ResourceType")
    public SeamlessCircularProgressIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.style.Widget_MaterialComponents_CircularProgressIndicator);

        // 创建圆形绘制委托，并设置不确定与确定两种进度 drawable
        CircularProgressIndicatorSpec spec = (CircularProgressIndicatorSpec) this.k;
        // The same delegate instance is passed to both the indeterminate and the determinate
        // drawable built below.
        g_2 drawingDelegate = new g_2(spec);
        Context ctx = getContext();
        // An indeterminateAnimationType of 1 selects l_2 built from context and spec; any other
        // value selects j built from spec alone.
        y_2 indeterminateDrawable = new y_2(ctx, spec, drawingDelegate,
                spec.indeterminateAnimationType == 1 ? new l_2(ctx, spec) : new j(spec));
        Resources resources = ctx.getResources();
        o_2 staticDrawable = new o_2();
        ThreadLocal threadLocal = k_2.a;
        staticDrawable.k = resources.getDrawable(R.drawable.ic_mtrl_arrow_circle, null);
        new w2.n_2(staticDrawable.k.getConstantState());
        indeterminateDrawable.J = staticDrawable;
        setIndeterminateDrawable(indeterminateDrawable);
        Context progressContext = getContext();
        setProgressDrawable(new r_2(progressContext, spec, drawingDelegate));
        D = true;

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorRect = new RectF();

        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CircularProgressIndicator,
                defStyleAttr,
                R.style.Widget_MaterialComponents_CircularProgressIndicator);

        // Reads attribute index 1 of R.styleable.CircularProgressIndicator and defaults to true when it is unset.
        waveEnabled = a.getBoolean(1, true);
        a.recycle();

        // Captured before updateTrackColor may overwrite the base value with transparent;
        // getTrackColor later reports this copy.
        customTrackColor = super.getTrackColor();
        useCustomTrack = true;
        // Runs once here so the base track color already matches shouldDrawTrack before the first
        // frame.
        updateTrackColor();
    }

    public final void drawTrack(Canvas canvas, int trackColor) {
        // Draws a full ring centered in the padded area, scaled so that indicator size plus twice
        // the inset fills it. For example, 100x100 content with size 40 and inset 5 scales by 100
        // / 50 = 2, and a thickness of 4 gives a radius of (40 - 4) / 2 = 18 before scaling.
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float initialTotalSize = getIndicatorSize() + getIndicatorInset() * 2;

        // Nothing is drawn before layout or with an empty size, which also keeps the scale
        // divisions below from dividing by zero.
        if (availableWidth <= 0 || availableHeight <= 0 || initialTotalSize <= 0) {
            return;
        }

        float trackThickness = getTrackThickness();
        float scaledRadius = (getIndicatorSize() - trackThickness) / 2.0F;
        // A track as thick as the indicator, or thicker, leaves no radius, so no ring is drawn.
        if (scaledRadius <= 0) {
            return;
        }
        float translateX = availableWidth / 2.0F + getPaddingLeft();
        float translateY = availableHeight / 2.0F + getPaddingTop();
        float sx = (float) availableWidth / initialTotalSize;
        float sy = (float) availableHeight / initialTotalSize;

        // Saving and restoring keep the translate and scale from leaking into the drawing that
        // follows.
        int save = canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(sx, sy);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackThickness);
        trackPaint.setStrokeCap(Paint.Cap.BUTT);
        trackPaint.setColor(trackColor);
        indicatorRect.set(-scaledRadius, -scaledRadius, scaledRadius, scaledRadius);
        canvas.drawOval(indicatorRect, trackPaint);
        canvas.restoreToCount(save);
    }

    public final boolean shouldDrawTrack() {
        // This view paints the ring only when there is no gap between indicator and track.
        // Determinate mode always qualifies; indeterminate mode also needs waveEnabled and no
        // active wave.
        if (getIndicatorTrackGapSize() != 0) {
            return false;
        }
        if (!isIndeterminate()) {
            return true;
        }
        boolean isWaveActive = getWaveAmplitude() > 0 && getWavelengthIndeterminate() > 0;
        return waveEnabled && !isWaveActive;
    }

    public final void updateTrackColor() {
        // While this view paints the ring, the base track is set transparent so it is not drawn a
        // second time. The setter is skipped when the color is already right.
        int color = shouldDrawTrack() ? Color.TRANSPARENT : customTrackColor;
        if (super.getTrackColor() != color) {
            super.setTrackColor(color);
        }
    }

    @Override
    public int getTrackColor() {
        // Reports the requested color even while the base class holds transparent.
        if (useCustomTrack) {
            return customTrackColor;
        }
        return super.getTrackColor();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        boolean shouldDraw = shouldDrawTrack();
        // The decision is taken first, and the base color is synced to it before anything is
        // drawn.
        updateTrackColor();

        if (shouldDraw) {
            drawTrack(canvas, customTrackColor);
        }

        boolean isWave = getWaveAmplitude() > 0 && getWavelengthDeterminate() > 0;

        // A full determinate bar without a wave is painted as one ring in the first indicator
        // color. For example, progress 100 of max 100 returns here without base drawing; a max of
        // 0 never takes this path.
        if (!isIndeterminate() && !isWave && getMax() > 0 && getProgress() >= getMax()) {
            int[] colors = getIndicatorColor();
            if (colors.length > 0) {
                drawTrack(canvas, colors[0]);
            }
            return;
        }

        // Zero or negative determinate progress shows only the track. If shouldDraw already
        // painted the track, it is not painted twice.
        if (!isIndeterminate() && getProgress() <= 0) {
            if (!shouldDraw) {
                drawTrack(canvas, customTrackColor);
            }
            return;
        }

        super.onDraw(canvas);
    }

    @Override
    public void setTrackColor(int trackColor) {
        if (!useCustomTrack) {
            super.setTrackColor(trackColor);
            return;
        }

        // Stores the request, lets updateTrackColor choose between it and transparent for the base
        // class, then redraws.
        customTrackColor = trackColor;
        updateTrackColor();
        invalidate();
    }
}
