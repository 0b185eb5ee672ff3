/*
 * Binds the claim dialog from a root view that is already built; there is no inflate method. bind
 * looks up the cancel and confirm text views and the order input in turn, and throws a
 * NullPointerException naming the first id that is missing.
 */
package ceui.pixiv.pshaft.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

/**
 * View binding of dialog_nana7mi_claim, the sheet that claims a paid order by its number.
 */
public final class DialogNana7miClaimBinding implements y2.a_2 {
    public final View rootView;
    public final TextView btnCancel;
    public final TextView btnConfirm;
    public final EditText orderInput;

    public DialogNana7miClaimBinding(View rootView, TextView btnCancel, TextView btnConfirm,
            EditText orderInput) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.orderInput = orderInput;
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static DialogNana7miClaimBinding bind(View rootView) {
        // id names the lookup in progress, so the message after the labelled block shows the view
        // that was not found.
        int id = 0;
        missing: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) lf.t1_2.n(rootView, id);
            if (btnCancel == null) {
                break missing;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = (TextView) lf.t1_2.n(rootView, id);
            if (btnConfirm == null) {
                break missing;
            }
            id = R.id.order_input;
            // The order input must be an EditText; any other view type under that id makes the
            // cast throw ClassCastException.
            EditText orderInput = (EditText) lf.t1_2.n(rootView, id);
            if (orderInput == null) {
                break missing;
            }
            // Reached only when all three views were found; fields follow the same order.
            return new DialogNana7miClaimBinding(rootView, btnCancel, btnConfirm, orderInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
