package adapters;

import android.widget.ImageView;

import app.network.response.Illust;

import com.bumptech.glide.Glide;

/** Image binding of the binding layer: a work's picture in an image view. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Loads the work's picture (its medium size, else the next size it has) into view; a null
     * work, or one without a picture, clears the view.
     */
    public static void setIllust(ImageView view, Illust illust) {
        String url = illust == null ? null : pictureUrl(illust.getImageUrls());
        if (url == null) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    private static String pictureUrl(Illust.ImageUrls urls) {
        if (urls == null) {
            return null;
        }
        if (urls.getMedium() != null) {
            return urls.getMedium();
        }
        if (urls.getSquareMedium() != null) {
            return urls.getSquareMedium();
        }
        if (urls.getLarge() != null) {
            return urls.getLarge();
        }
        return urls.getOriginal();
    }
}
