/*
 * Dialog cancel listener that forwards every cancel to owner.onCancelled(), whichever dialog fired
 * it.
 */
package app.tasks;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final ApiResult owner;

    public CancelListener(ApiResult owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        this.owner.onCancelled();
    }
}
