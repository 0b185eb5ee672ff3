package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import ea.a_2;

import java.io.File;

/**
 * Builder made by AppGlideRequests.f. Each override calls the superclass and casts back to
 * AppGlideRequest so chained calls keep this type. A cast throws ClassCastException if super
 * returns another type.
 */
public final class AppGlideRequest extends RequestBuilder {
    public AppGlideRequest(Glide generatedAppGlideModule, RequestManager requestManager, Class clazz, Context context) {
        // All arguments pass straight to RequestBuilder.
        super(generatedAppGlideModule, requestManager, clazz, context);
    }

    @Override
    public final a_2 B(m9.i option, Object value) {
        return (AppGlideRequest) super.B(option, value);
    }

    @Override
    public final a_2 C(m9.f_2 key) {
        return (AppGlideRequest) super.C(key);
    }

    // The argument is ignored; true is always passed on.
    @Override
    public final a_2 D(boolean enabled) {
        return (AppGlideRequest) super.D(true);
    }

    @Override
    public final a_2 E(Resources.Theme theme) {
        return (AppGlideRequest) super.E(theme);
    }

    @Override
    public final a_2 G(m9.n_2 transformation) {
        // G goes to H with true rather than to super.G.
        return (AppGlideRequest) super.H(transformation, true);
    }

    @Override
    public final a_2 L() {
        return (AppGlideRequest) super.L();
    }

    @Override
    public final RequestBuilder M(ea.f_2 listener) {
        return (AppGlideRequest) super.M(listener);
    }

    @Override
    public final RequestBuilder O_2(a_2 options) {
        return (AppGlideRequest) super.O_2(options);
    }

    @Override
    public final RequestBuilder Q_2() {
        return (AppGlideRequest) super.Q_2();
    }

    @Override
    public final RequestBuilder R(RequestBuilder builder) {
        return (AppGlideRequest) super.R(builder);
    }

    @Override
    public final RequestBuilder U(ea.f_2 listener) {
        return (AppGlideRequest) super.U(listener);
    }

    @Override
    public final RequestBuilder V(Uri uri) {
        return (AppGlideRequest) super.V(uri);
    }

    @Override
    public final RequestBuilder W(File file) {
        // W and X both load through Y, so a File takes the same path as any other model.
        return (AppGlideRequest) super.Y(file);
    }

    @Override
    public final RequestBuilder X(Object model) {
        return (AppGlideRequest) super.Y(model);
    }

    @Override
    public final a_2 a(a_2 options) {
        // a merges options through O_2, the same call O_2 itself makes.
        return (AppGlideRequest) super.O_2(options);
    }

    @Override
    public final RequestBuilder a0(RequestBuilder builder) {
        return (AppGlideRequest) super.a0(builder);
    }

    @Override
    public final RequestBuilder b0(TransitionOptions transitionOptions) {
        return (AppGlideRequest) super.b0(transitionOptions);
    }

    @Override
    public final a_2 c() {
        return (AppGlideRequest) super.c();
    }

    @Override
    public final a_2 d() {
        return (AppGlideRequest) super.d();
    }

    @Override
    public final a_2 f_3() {
        // f_3 and clone both copy through Q_2.
        return (AppGlideRequest) super.Q_2();
    }

    @Override
    public final a_2 g(Class resourceClass) {
        return (AppGlideRequest) super.g(resourceClass);
    }

    @Override
    public final a_2 h(o9.k_2 strategy) {
        return (AppGlideRequest) super.h(strategy);
    }

    @Override
    public final a_2 i() {
        return (AppGlideRequest) super.i();
    }

    @Override
    public final a_2 j(v9.n_2 strategy) {
        // Stores the strategy as an option under v9.n_2.g through B, instead of calling super.j.
        return (AppGlideRequest) super.B(v9.n_2.g, strategy);
    }

    @Override
    public final a_2 k(int value) {
        return (AppGlideRequest) super.k(value);
    }

    @Override
    public final a_2 l() {
        return (AppGlideRequest) super.l();
    }

    @Override
    public final a_2 o() {
        super.I = true;
        return this;
    }

    @Override
    public final a_2 p(boolean enabled) {
        return (AppGlideRequest) super.p(enabled);
    }

    @Override
    public final a_2 q() {
        return (AppGlideRequest) super.q();
    }

    @Override
    public final a_2 r() {
        return (AppGlideRequest) super.r();
    }

    @Override
    public final a_2 s() {
        return (AppGlideRequest) super.s();
    }

    @Override
    public final a_2 u(int size) {
        // Requests a square size. For example, u(200) asks for v(200, 200).
        return (AppGlideRequest) super.v(size, size);
    }

    @Override
    public final a_2 v(int width, int height) {
        return (AppGlideRequest) super.v(width, height);
    }

    @Override
    public final a_2 w(int value) {
        return (AppGlideRequest) super.w(value);
    }

    @Override
    public final a_2 y() {
        return (AppGlideRequest) super.y();
    }

    @Override
    public final Object clone() {
        return (AppGlideRequest) super.Q_2();
    }
}
