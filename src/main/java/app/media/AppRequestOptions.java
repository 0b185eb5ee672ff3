package app.media;

import android.content.res.Resources;

import ea.a_2;

@SuppressWarnings("unchecked")
public final class AppRequestOptions extends ea.g_2 {
    @Override
    public final a_2 B(m9.i option, Object value) {
        return (AppRequestOptions) super.B(option, value);
    }

    @Override
    public final a_2 C(m9.f_2 key) {
        return (AppRequestOptions) super.C(key);
    }

    // The argument is ignored; true is always passed on.
    @Override
    public final a_2 D(boolean enabled) {
        return (AppRequestOptions) super.D(true);
    }

    @Override
    public final a_2 E(Resources.Theme theme) {
        return (AppRequestOptions) super.E(theme);
    }

    @Override
    public final a_2 K(m9.n_2[] transformations) {
        throw null;
    }

    @Override
    public final a_2 G(m9.n_2 transformation) {
        // G goes to H with true rather than to super.G.
        return (AppRequestOptions) super.H(transformation, true);
    }

    @Override
    public final a_2 L() {
        return (AppRequestOptions) super.L();
    }

    @Override
    public final AppRequestOptions a(a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final a_2 f_3() {
        return (AppRequestOptions) super.f_3();
    }

    @Override
    public final a_2 g(Class resourceClass) {
        return (AppRequestOptions) super.g(resourceClass);
    }

    @Override
    public final a_2 h(o9.k_2 strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    public final a_2 j(v9.n_2 strategy) {
        // Stores the strategy as an option under v9.n_2.g through B, instead of calling super.j.
        return (AppRequestOptions) super.B(v9.n_2.g, strategy);
    }

    @Override
    public final a_2 k(int value) {
        return (AppRequestOptions) super.k(value);
    }

    @Override
    public final a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final a_2 o() {
        super.I = true;
        return this;
    }

    @Override
    public final a_2 p(boolean enabled) {
        return (AppRequestOptions) super.p(enabled);
    }

    @Override
    public final a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final a_2 s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public final a_2 v(int width, int height) {
        return (AppRequestOptions) super.v(width, height);
    }

    @Override
    public final a_2 w(int value) {
        return (AppRequestOptions) super.w(value);
    }

    @Override
    public final a_2 y() {
        return (AppRequestOptions) super.y();
    }

    @Override
    public final Object clone() {
        // Same call as f_3, so clone and f_3 give the same result.
        return (AppRequestOptions) super.f_3();
    }
}
