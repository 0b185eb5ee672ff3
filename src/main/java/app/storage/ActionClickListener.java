package app.storage;

import android.app.Activity;
import android.view.View;

/**
 * Mode 0 navigates back; any other mode forwards the click to onActionClick.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final DownloadViewModel fragment;

    public ActionClickListener(DownloadViewModel fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Go back; finish the activity when there is nothing left to go back to
                DownloadViewModel owner = this.fragment;
                if (!owner.getNavigator().navigateBack()) {
                    Activity activity = owner.getActivity();
                    // A null result from getActivity() skips finishing, so the click does nothing.
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            default:
                this.fragment.onActionClick();
                return;
        }
    }
}
