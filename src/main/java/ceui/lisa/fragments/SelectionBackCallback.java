package ceui.lisa.fragments;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handler of a list in selection mode: enabled while items are selected, a back press
 * leaves selection mode instead of leaving the screen.
 */
public final class SelectionBackCallback extends OnBackPressedCallback {

    private final Runnable exitSelection;

    public SelectionBackCallback(Runnable exitSelection) {
        super(false);
        this.exitSelection = exitSelection;
    }

    @Override
    public void handleOnBackPressed() {
        exitSelection.run();
    }
}
