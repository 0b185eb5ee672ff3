/*
 * Supplies a ViewPager with one page per image address and fills the pager from an activity's
 * intent. bind gathers the addresses once, from the "pages" extra or else from the work held in
 * ObjectStore, then sets the adapter and the opening page. Each page is an HDImageView made in
 * instantiateItem, with Glide downloading its address as a file into a target kept in the view's
 * tag. destroyItem reads that tag to clear the load before removing the view, so the two calls
 * depend on the tag being set first.
 */
package ceui.lisa.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.network.response.Illust;
import store.ObjectStore;
import xyz.zpayh.hdimage.HDImageView;

/**
 * The pages of ImageDetailActivity's pager: each page is a zoomable HDImageView (double tap, pinch,
 * pan, fling) which shows the page's image that Glide loads as a file, in tiles when zoomed in.
 */
public final class ImageDetailPages extends PagerAdapter {

    private final List<String> urls;

    public ImageDetailPages(List<String> urls) {
        this.urls = urls;
    }

    /**
     * Fills pager from the activity's intent: the "pages" addresses where given, else the first
     * image of the work "illust id" as the object store holds it; opens page "index".
     */
    public static void bind(ImageDetailActivity activity, ViewPager pager) {
        Intent intent = activity.getIntent();
        List<String> urls = new ArrayList<>();
        ArrayList<String> pages = intent.getStringArrayListExtra("pages");
        if (pages != null) {
            // Null entries are skipped, so page positions count only real addresses.
            for (String page : pages) {
                if (page != null) {
                    urls.add(page);
                }
            }
        }
        // The fallback runs only when the extra gave no usable address; an id of 0 is looked up
        // when "illust id" is absent, and the original size is preferred over the large one.
        if (urls.isEmpty()) {
            Illust illust = (Illust) ObjectStore.get(Illust.class, intent.getIntExtra("illust id", 0));
            if (illust != null && illust.getImageUrls() != null) {
                Illust.ImageUrls imageUrls = illust.getImageUrls();
                String url = imageUrls.getOriginal() != null ? imageUrls.getOriginal() : imageUrls.getLarge();
                if (url != null) {
                    urls.add(url);
                }
            }
        }
        pager.setAdapter(new ImageDetailPages(urls));
        // The requested index is clamped into the list: with 3 pages, index 7 opens page 2; with
        // no pages, max(0, -1) gives 0.
        pager.setCurrentItem(Math.min(intent.getIntExtra("index", 0), Math.max(0, urls.size() - 1)));
    }

    /** The address of the page at position. */
    public String url(int position) {
        // List.get throws for a position outside 0 to getCount() - 1, so callers check the count
        // first.
        return urls.get(position);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so identity is the
        // match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        HDImageView view = new HDImageView(container.getContext());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CustomTarget<File> target = new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                view.setImageFile(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Called when Glide releases this target, as when destroyItem clears it; the view
                // then drops its image.
                view.setImageBitmap(null);
            }
        };
        // destroyItem finds the target through this tag, so the same target that started the load
        // is the one cleared.
        view.setTag(target);
        Glide.with(container.getContext()).asFile().load(urls.get(position)).into(target);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        Glide.with(container.getContext()).clear((CustomTarget<?>) view.getTag());
        container.removeView(view);
    }
}
