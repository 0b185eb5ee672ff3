package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Builders come from f as AppGlideRequest. The casts in h, o, r, s and t hold only if the
 * superclass also builds through f.
 */
public final class AppGlideRequests extends RequestManager {
    public AppGlideRequests(Glide generatedAppGlideModule, ba.g_2 lifecycle, ba.n_2 treeNode, Context context) {
        super(generatedAppGlideModule, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder f(Class resourceClass) {
        return new AppGlideRequest(super.k, this, resourceClass, super.v);
    }

    @Override
    public final RequestBuilder h() {
        return (AppGlideRequest) super.h();
    }

    @Override
    public final RequestBuilder j() {
        // Drawable requests also go through f, so they are AppGlideRequest too.
        return (AppGlideRequest) f(Drawable.class);
    }

    @Override
    public final RequestBuilder o() {
        return (AppGlideRequest) super.o();
    }

    @Override
    public final RequestBuilder r(Uri uri) {
        return (AppGlideRequest) super.r(uri);
    }

    @Override
    public final RequestBuilder s(File file) {
        return (AppGlideRequest) super.s(file);
    }

    @Override
    public final RequestBuilder t(Object model) {
        return (AppGlideRequest) super.t(model);
    }

    @Override
    public final void w(ea.g_2 options) {
        // Plain options are wrapped so the app's own options type is always stored.
        if(options instanceof AppRequestOptions) {
            super.w(options);
        } else {
            // The caller's options are applied to a new AppRequestOptions, so super.w never
            // receives a plain options object here.
            super.w(new AppRequestOptions().a(options));
        }
    }
}
