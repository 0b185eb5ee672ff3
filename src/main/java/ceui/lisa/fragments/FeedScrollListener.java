package ceui.lisa.fragments;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.artwork.ArtworkFragment;

/**
 * Scroll listener of a feed list, by kind: 6 the artwork screen hides its fab bar while the list
 * scrolls down and shows it again when it scrolls up.
 */
public final class FeedScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public FeedScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        ArtworkFragment fragment = (ArtworkFragment) target;
        if (fragment.getBinding() == null || dy == 0) {
            return;
        }
        if (dy > 0) {
            fragment.hideFabBar(false);
        } else {
            fragment.showFabBar();
        }
    }
}
