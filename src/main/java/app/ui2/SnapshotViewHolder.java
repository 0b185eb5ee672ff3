/*
 * Dialog item handler for starting an import. Kind 0 closes the dialog and starts the import at
 * once when the plan's page base is 0. Otherwise it opens a second dialog asking whether page
 * numbers begin at 0 or 1, and the two answer items are new instances of this class with kinds 1
 * and 2. Kind 1 imports with CountState.ZERO, and any other kind with CountState.ONE.
 */
package app.ui2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.dialog.DialogHandle;
import app.dialog.DialogItemListener;
import app.dialog.ThemedDialogBuilder;
import app.importer.CountState;
import app.importer.ImportPlan;

import ceui.pixiv.pshaft.R;
import dialogs.DialogActions;
import dialogs.DialogConfig;

public final class SnapshotViewHolder implements DialogItemListener {
    public final int kind;
    public final ImportController controller;
    public final ImportPlan plan;

    public SnapshotViewHolder(ImportController importController, ImportPlan importPlan, int i) {
        this.kind = i;
        this.controller = importController;
        this.plan = importPlan;
    }

    @Override
    public final void onSelected(DialogHandle dialogHandle) {
        switch (this.kind) {
            case 0: {
                dialogHandle.dismiss();
                Fragment fragment = controller.fragment;
                // A page base of 0 needs no question, so the plan is imported unchanged.
                if (plan.getPageBase() == 0) {
                    controller.startImport(plan);
                } else {
                    Context context = fragment.getContext();
                    // A fragment that is not attached returns a null context. In that case no
                    // dialog is shown and nothing is imported.
                    if (context != null) {
                        // Ask whether imported page numbers start at 0 or 1
                        DialogConfig builder = new DialogConfig(context, 0);
                        builder.setTitle(R.string.dlmgr_import_page_base_title);
                        // The message string is formatted with the plan's page base as its
                        // argument.
                        builder.setMessage(fragment.getString(R.string.dlmgr_import_page_base_message, plan.getPageBase()));
                        builder.addItemFromResource(R.string.cancel, 1, new DialogActions(19));
                        // Both answers get a handler bound to the same controller and plan; only
                        // the kind differs, which selects ZERO or ONE.
                        builder.addItemFromResource(R.string.dlmgr_import_page_base_zero, 1, new SnapshotViewHolder(controller, plan, 1));
                        builder.addItemFromResource(R.string.dlmgr_import_page_base_one, 0, new SnapshotViewHolder(controller, plan, 2));
                        ThemedDialogBuilder.Companion.createDialog(builder).show();
                    }
                }
                return;
            }
            case 1:
                dialogHandle.dismiss();
                // Chosen from the follow-up dialog, so the plan is imported with its state set to
                // CountState.ZERO.
                controller.startImport(plan.withState(CountState.ZERO));
                return;
            default:
                dialogHandle.dismiss();
                controller.startImport(plan.withState(CountState.ONE));
                return;
        }
    }
}
