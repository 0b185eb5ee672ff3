/*
 * Binds the comic banner cell. inflate builds the layout and passes the root to bind, which looks
 * up the one banner image and wraps both views. The root is cast to CardView, so a layout with any
 * other root type throws ClassCastException.
 */
package ceui.pixiv.pshaft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of cell_comic_banner_item, a banner of the comic feed's header.
 */
public final class CellComicBannerItemBinding implements y2.a_2 {
    public final CardView rootView;
    public final ImageView bannerImage;

    public CellComicBannerItemBinding(CardView rootView, ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    public static CellComicBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_comic_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static CellComicBannerItemBinding bind(View rootView) {
        // id keeps the last id tried, so after break missing the thrown message names the view
        // that was not found.
        int id = 0;
        missing: {
            id = R.id.banner_image;
            ImageView bannerImage = (ImageView) lf.t1_2.n(rootView, id);
            if (bannerImage == null) {
                break missing;
            }
            // This return is reached only when the image was found; leaving the labelled block by
            // break skips it and goes to the throw.
            return new CellComicBannerItemBinding((CardView) rootView, bannerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
