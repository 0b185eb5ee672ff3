package bindings;

import android.view.View;

import ceui.pixiv.widget.SpoilerParticleView;

/**
 * View binding of a novel card behind a spoiler: the particles that cover it.
 */
public final class NovelSpoilerCardBinding implements y2.a_2 {
    public final View rootView;
    public final SpoilerParticleView particleView;

    public NovelSpoilerCardBinding(View rootView, SpoilerParticleView particleView) {
        this.rootView = rootView;
        this.particleView = particleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
