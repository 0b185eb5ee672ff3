package ceui.lisa.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ceui.pixiv.pshaft.R;

/**
 * Compares an image ("original_path" argument) with its upscaled version ("upscaled_path"): the
 * upscaled image covers the original left of a divider that follows the finger.
 */
public class UpscaleCompareFragment extends Fragment {

    /** Bitmaps are decoded no larger than this on their longer side, so the canvas can draw them. */
    private static final int MAX_SIDE = 4096;

    public String originalPath;
    public String upscaledPath;
    public CompareView compareView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        originalPath = args.getString("original_path");
        upscaledPath = args.getString("upscaled_path");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        compareView = new CompareView(requireContext());
        compareView.setBackgroundColor(Color.BLACK);
        compareView.setLabels(getString(R.string.layouts_original));
        return compareView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CompareView target = compareView;
        String before = originalPath;
        String after = upscaledPath;
        // Large files are decoded off the main thread; the view takes them once both are read.
        new Thread(() -> {
            Bitmap original = decode(before);
            Bitmap upscaled = decode(after);
            target.post(() -> target.setBitmaps(original, upscaled));
        }, "upscale-compare").start();
    }

    @Override
    public void onDestroyView() {
        compareView = null;
        super.onDestroyView();
    }

    /** The image at path, scaled down by powers of two to fit MAX_SIDE; null if it can't be read. */
    @Nullable
    static Bitmap decode(@Nullable String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Draws two images of one picture fitted into the same frame: the second left of the divider,
     * the first right of it. A touch moves the divider.
     */
    public static final class CompareView extends View {

        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF frame = new RectF();
        private Bitmap before;
        private Bitmap after;
        private String beforeLabel;
        /** Where the divider stands, as a fraction of the view's width. */
        private float split = 0.5f;

        public CompareView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            linePaint.setColor(Color.WHITE);
            linePaint.setStrokeWidth(2 * density);
            labelPaint.setColor(Color.WHITE);
            labelPaint.setTextSize(14 * density);
            labelPaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
        }

        /** The label drawn on the side of the first image. */
        public void setLabels(String beforeLabel) {
            this.beforeLabel = beforeLabel;
            invalidate();
        }

        public void setBitmaps(@Nullable Bitmap before, @Nullable Bitmap after) {
            this.before = before;
            this.after = after;
            invalidate();
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            super.onDraw(canvas);
            Bitmap shape = before != null ? before : after;
            if (shape == null) {
                return;
            }
            fit(shape, frame);
            float x = getWidth() * split;
            if (before != null) {
                canvas.drawBitmap(before, null, frame, bitmapPaint);
            }
            if (after != null) {
                canvas.save();
                canvas.clipRect(0, 0, before != null ? x : getWidth(), getHeight());
                canvas.drawBitmap(after, null, frame, bitmapPaint);
                canvas.restore();
            }
            if (before != null && after != null) {
                canvas.drawLine(x, 0, x, getHeight(), linePaint);
                if (beforeLabel != null) {
                    float margin = labelPaint.getTextSize();
                    float labelX = Math.max(x + margin / 2, getWidth() - margin / 2 - labelPaint.measureText(beforeLabel));
                    canvas.drawText(beforeLabel, labelX, getHeight() - margin, labelPaint);
                }
            }
        }

        /** The largest rect of the bitmap's aspect ratio centred in the view. */
        private void fit(Bitmap bitmap, RectF out) {
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            float left = (getWidth() - w) / 2;
            float top = (getHeight() - h) / 2;
            out.set(left, top, left + w, top + h);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // fall through: the divider jumps to the touch
                case MotionEvent.ACTION_MOVE:
                    if (getWidth() > 0) {
                        split = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
                        invalidate();
                    }
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
