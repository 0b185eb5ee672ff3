/*
 * Holds an ImageView used as the root together with a second ImageView. Both are set once in the
 * constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import y2.a_2;

public final class ImagePairBinding implements a_2 {
    public final ImageView rootView;
    public final ImageView image;

    public ImagePairBinding(ImageView rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
