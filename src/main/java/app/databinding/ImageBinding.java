package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * View binding of an image cell: the image sized to its picture's aspect.
 */
public final class ImageBinding implements y2.a_2 {
    public final View rootView;
    public final ImageView secondImage;

    public ImageBinding(View rootView, ImageView secondImage) {
        this.rootView = rootView;
        this.secondImage = secondImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
