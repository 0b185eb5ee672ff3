/*
 * UpdateListener that carries an HDImageView; AnimationState.updateAll reads this view field and
 * passes it to HDImageView.a.
 */
package app.image.zoom;

import xyz.zpayh.hdimage.HDImageView;

public final class HDImageViewUpdateListener implements UpdateListener {
    public final HDImageView view;

    public HDImageViewUpdateListener(HDImageView hDImageView) {
        this.view = hDImageView;
    }
}
