package ceui.lisa.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width by the ratio that callers set (height / width),
 * so a grid cell takes the image's shape before the image has loaded.
 */
public class DynamicHeightImageView extends AppCompatImageView {

    /** Height divided by width; 0 or less leaves the measuring to ImageView. */
    private double heightRatio;

    public DynamicHeightImageView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicHeightImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets height / width, e.g. 1.5 for a 1000 x 1500 image, and measures again when it changes. */
    public void setHeightRatio(double ratio) {
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0.0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) Math.round(width * heightRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
