/*
 * Subclasses Glide's RequestOptions so option chains keep returning AppRequestOptions;
 * AppGlideRequests.setRequestOptions wraps plain options into this type before storing them. Every
 * override except downsample forwards to the same superclass method and casts the result. Each
 * cast only succeeds while the superclass returns this object or a copy of its own class.
 * downsample instead writes through set under DownsampleStrategy.OPTION.
 */
package app.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/** The app's request options: each override calls the superclass and keeps this type. */
@SuppressWarnings("unchecked")
public final class AppRequestOptions extends RequestOptions {
    @Override
    public final <Y> AppRequestOptions set(Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public final AppRequestOptions skipMemoryCache(boolean enabled) {
        return (AppRequestOptions) super.skipMemoryCache(enabled);
    }

    @Override
    public final AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    /**
     * With more than one transformation, they are chained in the given order as one combined
     * transformation and marked required, like the single form below.
     */
    @Override
    @SafeVarargs
    public final AppRequestOptions transform(Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    @Override
    public final AppRequestOptions transform(Transformation<Bitmap> transformation) {
        // A required transformation (the superclass passes isRequired = true).
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    /**
     * Copies in only the values the other options set explicitly and leaves the rest untouched.
     * AppGlideRequests relies on this to convert plain RequestOptions without losing any of their
     * settings.
     */
    @Override
    public final AppRequestOptions apply(BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Locks these options and makes each later change return a modified clone instead of throwing,
     * so a shared instance stays unchanged.
     */
    @Override
    public final AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final AppRequestOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy as an option under DownsampleStrategy.OPTION through set.
        return (AppRequestOptions) super.set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final AppRequestOptions error(int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    public final AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    /**
     * After this, changing options throws unless autoClone was enabled.
     */
    @Override
    public final AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public final AppRequestOptions onlyRetrieveFromCache(boolean enabled) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(enabled);
    }

    @Override
    public final AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public final AppRequestOptions clone() {
        // Same copy as the superclass's clone.
        return (AppRequestOptions) super.clone();
    }
}
