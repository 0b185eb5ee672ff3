/*
 * Receives two events for a ModelDownloadFragment. First, it takes the result of the fragment's
 * importLauncher and passes the Uri to the fragment's uriCallback. Second, it handles the confirm
 * choice of a dialog: it stops any running import, deletes the stored model and returns the screen
 * to the download prompt.
 */
package app.download2;

import android.content.Context;
import android.net.Uri;

public final class ModelDownloadDialogHandler implements androidx.activity.result.ActivityResultCallback<Object>, app.dialog.DialogItemListener {

    public final ModelDownloadFragment fragment;

    public ModelDownloadDialogHandler(ModelDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        SnapshotViewHolder callback = this.fragment.uriCallback;
        if (callback != null) {
            // The result is dropped when no uriCallback is set.
            callback.onUriSelected(uri);
        }
    }

    @Override
    public void onSelected(app.dialog.DialogHandle dialog) {
        dialog.dismiss();
        ModelDownloadFragment fragment = this.fragment;
        kotlinx.coroutines.Job job = fragment.importJob;
        if (job != null) {
            job.cancel(null);
        }

        // The job is cleared after cancelling, so later inactive checks see null.
        fragment.importJob = null;
        Context context = fragment.getContext();

        // Without a context the model is not deleted, although the job has still been cancelled.
        if (context != null) {
            ModelStore modelManager = fragment.getModelManager();
            ModelInfo modelInfo = fragment.getModelInfo();
            modelManager.deleteModel(context, modelInfo);
            // The prompt is redrawn only while the fragment is added and has a view, because it
            // writes into the view binding.
            if (fragment.isAdded() && fragment.getView() != null) {
                fragment.showDownloadPrompt();
            }
        }
    }
}
