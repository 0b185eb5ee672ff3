/*
 * StateListener that only carries, in a final field, the HDImageView it was created for.
 */
package app.image.zoom;

import xyz.zpayh.hdimage.HDImageView;

public final class HDImageViewStateListener implements StateListener {
    public final HDImageView view;

    public HDImageViewStateListener(HDImageView hDImageView) {
        this.view = hDImageView;
    }
}
