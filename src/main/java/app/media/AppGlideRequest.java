/*
 * Wraps Glide's RequestBuilder so each chained option call returns AppGlideRequest instead of the
 * base builder type, keeping that type across a whole chain. Nearly every override forwards to the
 * same superclass method and casts the returned builder. Three route elsewhere: load(File) goes
 * through load(Object), downsample goes through set with DownsampleStrategy.OPTION, and
 * override(size) goes through override(size, size). Because the class and its overrides are final,
 * no subclass can change this routing.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Builder made by AppGlideRequests.as. Each override calls the superclass and casts back to
 * AppGlideRequest so chained calls keep this type. A cast throws ClassCastException if super
 * returns another type.
 */
@SuppressWarnings("unchecked")
public final class AppGlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * The class argument fixes TranscodeType, the resource type the finished request delivers. The
     * Glide instance, manager and context are passed straight to the superclass.
     */
    public AppGlideRequest(Glide generatedAppGlideModule, RequestManager requestManager, Class<TranscodeType> clazz, Context context) {
        super(generatedAppGlideModule, requestManager, clazz, context);
    }

    /**
     * Options are stored by their Option key, so setting the same key twice keeps the later value.
     * downsample below also writes through the superclass set.
     */
    @Override
    public final <Y> AppGlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        return (AppGlideRequest<TranscodeType>) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so changing it makes Glide treat the same model as a
     * new entry rather than reuse cached results.
     */
    @Override
    public final AppGlideRequest<TranscodeType> signature(Key key) {
        return (AppGlideRequest<TranscodeType>) super.signature(key);
    }

    /**
     * Turns off only the memory cache; disk caching is still governed by diskCacheStrategy.
     */
    @Override
    public final AppGlideRequest<TranscodeType> skipMemoryCache(boolean enabled) {
        return (AppGlideRequest<TranscodeType>) super.skipMemoryCache(enabled);
    }

    @Override
    public final AppGlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (AppGlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    public final AppGlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // A required transformation (the superclass passes isRequired = true).
        return (AppGlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    public final AppGlideRequest<TranscodeType> dontTransform() {
        return (AppGlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * Appends to the listeners already attached, whereas listener below replaces them with the
     * single given one.
     */
    @Override
    public final AppGlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (AppGlideRequest<TranscodeType>) super.addListener(listener);
    }

    @Override
    public final AppGlideRequest<TranscodeType> clone() {
        // clone copies through RequestBuilder.clone.
        return (AppGlideRequest<TranscodeType>) super.clone();
    }

    /**
     * The given builder runs only when this request fails, and its result is delivered in place of
     * the failure.
     */
    @Override
    public final AppGlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> builder) {
        return (AppGlideRequest<TranscodeType>) super.error(builder);
    }

    @Override
    public final AppGlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (AppGlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    public final AppGlideRequest<TranscodeType> load(Uri uri) {
        return (AppGlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public final AppGlideRequest<TranscodeType> load(File file) {
        // load(File) and load(Object) both take the generic model path.
        return (AppGlideRequest<TranscodeType>) super.load((Object) file);
    }

    @Override
    public final AppGlideRequest<TranscodeType> load(Object model) {
        return (AppGlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public final AppGlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (AppGlideRequest<TranscodeType>) super.apply(options);
    }

    /**
     * The thumbnail builder loads alongside this one, and its result is shown until the full
     * request finishes.
     */
    @Override
    public final AppGlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> builder) {
        return (AppGlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @Override
    public final AppGlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (AppGlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public final AppGlideRequest<TranscodeType> centerCrop() {
        return (AppGlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    public final AppGlideRequest<TranscodeType> centerInside() {
        return (AppGlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    public final AppGlideRequest<TranscodeType> decode(Class<?> resourceClass) {
        return (AppGlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public final AppGlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppGlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public final AppGlideRequest<TranscodeType> dontAnimate() {
        return (AppGlideRequest<TranscodeType>) super.dontAnimate();
    }

    @Override
    public final AppGlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        // Stores the strategy as an option under DownsampleStrategy.OPTION through set.
        return (AppGlideRequest<TranscodeType>) super.set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final AppGlideRequest<TranscodeType> error(int resourceId) {
        return (AppGlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    public final AppGlideRequest<TranscodeType> fitCenter() {
        return (AppGlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * After lock, any further option change on this builder throws, so derive modified copies with
     * clone first.
     */
    @Override
    public final AppGlideRequest<TranscodeType> lock() {
        return (AppGlideRequest<TranscodeType>) super.lock();
    }

    /**
     * When enabled, a miss in both memory and disk caches makes the request fail rather than fetch
     * from the model's source.
     */
    @Override
    public final AppGlideRequest<TranscodeType> onlyRetrieveFromCache(boolean enabled) {
        return (AppGlideRequest<TranscodeType>) super.onlyRetrieveFromCache(enabled);
    }

    /**
     * Optional transforms are skipped for resource types they cannot apply to, unlike the required
     * forms such as centerCrop.
     */
    @Override
    public final AppGlideRequest<TranscodeType> optionalCenterCrop() {
        return (AppGlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final AppGlideRequest<TranscodeType> optionalCenterInside() {
        return (AppGlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final AppGlideRequest<TranscodeType> optionalFitCenter() {
        return (AppGlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public final AppGlideRequest<TranscodeType> override(int size) {
        // Requests a square size. For example, override(200) asks for override(200, 200).
        return (AppGlideRequest<TranscodeType>) super.override(size, size);
    }

    /**
     * Sizes are in pixels and replace the size Glide would otherwise take from the target view.
     */
    @Override
    public final AppGlideRequest<TranscodeType> override(int width, int height) {
        return (AppGlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public final AppGlideRequest<TranscodeType> placeholder(int resourceId) {
        return (AppGlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public final AppGlideRequest<TranscodeType> circleCrop() {
        return (AppGlideRequest<TranscodeType>) super.circleCrop();
    }
}
