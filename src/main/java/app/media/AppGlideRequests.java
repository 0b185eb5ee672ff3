package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Builders come from as() as AppGlideRequest. The casts in asBitmap, downloadOnly and load hold
 * only if the superclass also builds through as().
 */
public final class AppGlideRequests extends RequestManager {
    public AppGlideRequests(Glide generatedAppGlideModule, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(generatedAppGlideModule, lifecycle, treeNode, context);
    }

    @Override
    public final <ResourceType> AppGlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new AppGlideRequest<>(super.glide, this, resourceClass, super.context);
    }

    @Override
    public final AppGlideRequest<Bitmap> asBitmap() {
        return (AppGlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public final AppGlideRequest<Drawable> asDrawable() {
        // Drawable requests also go through as(), so they are AppGlideRequest too.
        return (AppGlideRequest<Drawable>) as(Drawable.class);
    }

    @Override
    public final AppGlideRequest<File> downloadOnly() {
        return (AppGlideRequest<File>) super.downloadOnly();
    }

    @Override
    public final AppGlideRequest<Drawable> load(Uri uri) {
        return (AppGlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public final AppGlideRequest<Drawable> load(File file) {
        return (AppGlideRequest<Drawable>) super.load(file);
    }

    @Override
    public final AppGlideRequest<Drawable> load(Object model) {
        return (AppGlideRequest<Drawable>) super.load(model);
    }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
        // Plain options are wrapped so the app's own options type is always stored.
        if(options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // The caller's options are applied to a new AppRequestOptions, so super.setRequestOptions
            // never receives a plain options object here.
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }
}
