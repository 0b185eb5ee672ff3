package ceui.lisa.fragments;

import androidx.activity.OnBackPressedCallback;

import app.snapshot.SnapshotManagerFragment;

/**
 * Back handler of a list in selection mode: enabled while items are selected, a back press
 * leaves selection mode instead of leaving the screen. Kind 3: the snapshot manager's list.
 */
public final class SelectionBackCallback extends OnBackPressedCallback {

    private final int kind;
    private final Object target;

    public SelectionBackCallback(int kind, Object target) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 3) {
            ((SnapshotManagerFragment) target).exitSelectionMode();
        }
    }
}
