/*
 * Handles two post detail buttons by kind. 0 sends a back press through the activity's dispatcher,
 * and any other value calls owner.onMoreClicked.
 */
package app.plaza;

import android.view.View;

/**
 * Click handler for the post detail screen's buttons.
 */
public final class IllustPageLoader implements View.OnClickListener {

    public final int kind;
    public final PlazaPostDetailFragment owner;

    public IllustPageLoader(PlazaPostDetailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Going through the dispatcher lets registered back callbacks handle the press.
                owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                owner.onMoreClicked();
                return;
        }
    }
}
