// Stand-in for the hdimageview library's HDImageView (xyz.zpayh.hdimage, not served here): a view
// that shows one bitmap scaled by N and shifted by P, zoomed by double tap (ImageGestureListener
// mode 1) and pinch, panned by drag and fling (mode 2), with a long-press listener (mode 0). Its
// zoom animations are the app's AnimationState, stepped in onDraw. An image given as a file is shown
// as a preview fitted into the screen, and, zoomed in past the preview's detail, in tiles decoded by
// region (app.subsampling.TileManager). Only the members that the app's classes in app.image.zoom use
// are public.
package xyz.zpayh.hdimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.image.zoom.AnimationState;
import app.image.zoom.HDImageViewStateListener;
import app.image.zoom.HDImageViewUpdateListener;
import app.image.zoom.ImageGestureListener;
import app.image.zoom.StateListener;
import app.image.zoom.UpdateListener;
import app.subsampling.TileManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tile.Tile;

import java.io.File;
import java.io.IOException;

public class HDImageView extends View {

    /** Zoom enabled, quick scale enabled, pan enabled. */
    public boolean H = true;
    public boolean I = true;
    public boolean G = true;
    /** Ready: an image is set and the view is laid out. */
    public boolean p0;
    /** A pinch is in progress. */
    public boolean W;
    /** Where the image's top left sits in view pixels, and its scale. */
    public PointF P;
    public float N = 1f;
    /** The running zoom animation, its interpolators, its duration and listeners. */
    public AnimationState k0;
    public Interpolator o0 = new DecelerateInterpolator();
    public Interpolator n0 = new DecelerateInterpolator();
    public long j0 = 500L;
    public UpdateListener l0 = new HDImageViewUpdateListener(this);
    public UpdateListener A0;
    public StateListener m0 = new HDImageViewStateListener(this);
    public StateListener z0;
    public View.OnLongClickListener r0;
    /** Message 3: a tile has been decoded, draw again. */
    public final Handler J = new Handler(Looper.getMainLooper(), msg -> {
        invalidate();
        return true;
    });

    private Bitmap bitmap;
    private float minScale = 1f;
    private float maxScale = 4f;
    private GestureDetector[] detectors;
    private ScaleGestureDetector scaleDetector;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;
    /** The tiles of the image given by setImageFile, or null. */
    private TileManager tiles;
    private int previewSampleSize;

    public HDImageView(Context context) {
        this(context, null);
    }

    public HDImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b(this, context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                W = H && p0;
                return W;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(N * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                W = false;
            }
        });
    }

    /** Draws the view again: an animation frame was applied. */
    public static void a(HDImageView view) {
        view.invalidate();
    }

    /** Sets up the gesture detectors: long press, double and single tap, fling. */
    public static void b(HDImageView view, Context context) {
        view.detectors = new GestureDetector[] {
                new GestureDetector(context, new ImageGestureListener(view, 0)),
                new GestureDetector(context, new ImageGestureListener(view, 1)),
                new GestureDetector(context, new ImageGestureListener(view, 2)),
        };
    }

    /**
     * Double-tap zoom: from the fitted scale to twice it (at most the maximum), otherwise back to
     * the fitted scale, keeping the source point sCenter under the view point vFocus.
     */
    public static void c(HDImageView view, PointF sCenter, PointF vFocus) {
        if (sCenter == null || view.P == null) {
            return;
        }
        float doubleScale = Math.min(view.maxScale, view.minScale * 2f);
        float target = view.N < doubleScale * 0.95f ? doubleScale : view.minScale;
        view.N = target;
        view.P.set(vFocus.x - sCenter.x * target, vFocus.y - sCenter.y * target);
        view.fitBounds();
        view.invalidate();
    }

    /** The view point where the source point sits, or null before the image is ready. */
    public final PointF s(PointF source) {
        if (P == null || source == null) {
            return null;
        }
        return new PointF(source.x * N + P.x, source.y * N + P.y);
    }

    /** Shows bitmap, fitted into the view. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitToView();
        invalidate();
    }

    /**
     * Shows the image in file: the whole of it at the sample size that fits it into the screen,
     * and the tiles of the part in view when zoomed in further.
     */
    public void setImageFile(File file) {
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(file.getPath());
            Function1<TileManager, Unit> none = t -> Unit.INSTANCE;
            tiles = new TileManager(decoder, none, none, none, 512);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = tiles.sampleSizeFor(Math.min(
                    getResources().getDisplayMetrics().widthPixels / (float) decoder.getWidth(),
                    getResources().getDisplayMetrics().heightPixels / (float) decoder.getHeight()));
            previewSampleSize = options.inSampleSize;
            setImageBitmap(decoder.decodeRegion(new Rect(0, 0, decoder.getWidth(), decoder.getHeight()), options));
        } catch (IOException e) {
            tiles = null;
            setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /** The current scale (image pixels to view pixels). */
    public float getScale() {
        return N;
    }

    public float getMinScale() {
        return minScale;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    private void fitToView() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            p0 = false;
            return;
        }
        minScale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        maxScale = Math.max(4f, minScale * 4f);
        N = minScale;
        P = new PointF();
        fitBounds();
        p0 = true;
    }

    private void zoomAround(float scale, float focusX, float focusY) {
        if (P == null) {
            return;
        }
        float newScale = Math.max(minScale, Math.min(maxScale, scale));
        float sx = (focusX - P.x) / N;
        float sy = (focusY - P.y) / N;
        N = newScale;
        P.set(focusX - sx * N, focusY - sy * N);
        fitBounds();
        invalidate();
    }

    /** Keeps the image within the view: centred on an axis where it is smaller, else no gap. */
    private void fitBounds() {
        if (bitmap == null || P == null) {
            return;
        }
        float w = bitmap.getWidth() * N;
        float h = bitmap.getHeight() * N;
        P.x = w <= getWidth() ? (getWidth() - w) / 2f : Math.max(getWidth() - w, Math.min(0f, P.x));
        P.y = h <= getHeight() ? (getHeight() - h) / 2f : Math.max(getHeight() - h, Math.min(0f, P.y));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (k0 != null && k0.interruptible) {
            k0.end();
            k0 = null;
        }
        scaleDetector.onTouchEvent(event);
        for (GestureDetector detector : detectors) {
            detector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (G && p0 && !W && event.getPointerCount() == 1) {
                    P.offset(event.getX() - lastX, event.getY() - lastY);
                    fitBounds();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || P == null) {
            return;
        }
        stepAnimation();
        matrix.setScale(N, N);
        matrix.postTranslate(P.x, P.y);
        canvas.drawBitmap(bitmap, matrix, paint);
        drawTiles(canvas);
    }

    /** Over the preview: the tiles of the part in view, where the scale needs more than its detail. */
    private void drawTiles(Canvas canvas) {
        if (tiles == null) {
            return;
        }
        // View pixels per image pixel.
        float scale = N * bitmap.getWidth() / tiles.getImageWidth();
        if (tiles.sampleSizeFor(scale) >= previewSampleSize) {
            return;
        }
        tiles.refreshTiles(new Rect((int) (-P.x / scale), (int) (-P.y / scale),
                (int) Math.ceil((getWidth() - P.x) / scale), (int) Math.ceil((getHeight() - P.y) / scale)), scale, "onDraw");
        for (Tile tile : tiles.getForegroundTiles()) {
            if (tile.isLoaded()) {
                canvas.drawBitmap(tile.bitmap, null, new RectF(P.x + tile.bounds.left * scale, P.y + tile.bounds.top * scale,
                        P.x + tile.bounds.right * scale, P.y + tile.bounds.bottom * scale), paint);
            }
        }
    }

    /** Applies the running animation's current frame: the scale, and its focus moved along. */
    private void stepAnimation() {
        AnimationState anim = k0;
        if (anim == null || !anim.started || anim.ended || anim.startFocus == null) {
            return;
        }
        long elapsed = Math.min(System.currentTimeMillis() - anim.startTime, anim.duration);
        float t = anim.duration == 0 ? 1f : elapsed / (float) anim.duration;
        N = anim.startScale + (anim.endScale - anim.startScale) * anim.scaleInterpolator.getInterpolation(t);
        float tt = anim.translateInterpolator.getInterpolation(t);
        float vx = anim.startFocus.x + (anim.endFocus.x - anim.startFocus.x) * tt;
        float vy = anim.startFocus.y + (anim.endFocus.y - anim.startFocus.y) * tt;
        P.set(vx - anim.focus.x * N, vy - anim.focus.y * N);
        fitBounds();
        if (t >= 1f) {
            k0 = null;
            anim.end();
        } else {
            invalidate();
        }
    }
}
