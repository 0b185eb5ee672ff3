/*
 * Ties the preparation dialog's layout to typed fields. inflate builds the view tree unattached,
 * adds it to the parent only on request, then hands the tree to bind. bind looks up every id in a
 * fixed order and builds the binding only after all seventeen child lookups return non-null. The
 * first absent id stops the lookup and throws a NullPointerException that names it, so no partly
 * filled binding is ever made.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of dialog_ixve_ro_prep, the manga translation's preparation dialog: for each of
 * its two models (ctd, ocr) a name, size, status, progress and import link, and two buttons.
 */
public final class DialogIxveRoPrepBinding implements y2.a_2 {
    public final View rootView;
    public final TextView btnPrimary;
    public final TextView btnSecondary;
    public final TextView ctdImportLink;
    public final TextView ctdName;
    public final LinearProgressIndicator ctdProgress;
    public final TextView ctdSizeBadge;
    public final TextView ctdStatus;
    public final ImageView ctdStatusIcon;
    /**
     * Kept as a plain View, so bind needs no cast for it, and any view type with that id fits.
     */
    public final View ctdStatusSpinner;
    public final TextView ocrImportLink;
    public final TextView ocrName;
    public final LinearProgressIndicator ocrProgress;
    public final TextView ocrSizeBadge;
    public final TextView ocrStatus;
    public final ImageView ocrStatusIcon;
    public final View ocrStatusSpinner;
    public final TextView prepSubtitle;

    /**
     * bind passes the views by position in this order, so swapping two arguments of the same type,
     * such as two TextViews, still compiles but wires the wrong view.
     */
    public DialogIxveRoPrepBinding(View rootView, TextView btnPrimary, TextView btnSecondary,
            TextView ctdImportLink, TextView ctdName, LinearProgressIndicator ctdProgress,
            TextView ctdSizeBadge, TextView ctdStatus, ImageView ctdStatusIcon,
            View ctdStatusSpinner, TextView ocrImportLink, TextView ocrName,
            LinearProgressIndicator ocrProgress, TextView ocrSizeBadge, TextView ocrStatus,
            ImageView ocrStatusIcon, View ocrStatusSpinner, TextView prepSubtitle) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.ctdImportLink = ctdImportLink;
        this.ctdName = ctdName;
        this.ctdProgress = ctdProgress;
        this.ctdSizeBadge = ctdSizeBadge;
        this.ctdStatus = ctdStatus;
        this.ctdStatusIcon = ctdStatusIcon;
        this.ctdStatusSpinner = ctdStatusSpinner;
        this.ocrImportLink = ocrImportLink;
        this.ocrName = ocrName;
        this.ocrProgress = ocrProgress;
        this.ocrSizeBadge = ocrSizeBadge;
        this.ocrStatus = ocrStatus;
        this.ocrStatusIcon = ocrStatusIcon;
        this.ocrStatusSpinner = ocrStatusSpinner;
        this.prepSubtitle = prepSubtitle;
    }

    public static DialogIxveRoPrepBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params while bind receives
        // the inflated root itself; with attachToParent true the parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.dialog_ixve_ro_prep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes this throw after the root has already been added to the parent.
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static DialogIxveRoPrepBinding bind(View rootView) {
        // id holds the id being looked up, so after a break it names the missing view; 0 is only a
        // start value, replaced before any break can happen.
        int id = 0;
        // The labeled block lets each failed lookup jump straight to the error path below it. The
        // block never ends by falling through, because its last statement returns.
        missing: {
            // Lookups follow the constructor's argument order; once one is null the rest are
            // skipped.
            id = R.id.btn_primary;
            TextView btnPrimary = (TextView) lf.t1_2.n(rootView, id);
            if (btnPrimary == null) {
                break missing;
            }
            id = R.id.btn_secondary;
            TextView btnSecondary = (TextView) lf.t1_2.n(rootView, id);
            if (btnSecondary == null) {
                break missing;
            }
            id = R.id.ctd_import_link;
            TextView ctdImportLink = (TextView) lf.t1_2.n(rootView, id);
            if (ctdImportLink == null) {
                break missing;
            }
            id = R.id.ctd_name;
            TextView ctdName = (TextView) lf.t1_2.n(rootView, id);
            if (ctdName == null) {
                break missing;
            }
            id = R.id.ctd_progress;
            LinearProgressIndicator ctdProgress = (LinearProgressIndicator) lf.t1_2.n(rootView, id);
            if (ctdProgress == null) {
                break missing;
            }
            id = R.id.ctd_size_badge;
            TextView ctdSizeBadge = (TextView) lf.t1_2.n(rootView, id);
            if (ctdSizeBadge == null) {
                break missing;
            }
            id = R.id.ctd_status;
            TextView ctdStatus = (TextView) lf.t1_2.n(rootView, id);
            if (ctdStatus == null) {
                break missing;
            }
            id = R.id.ctd_status_icon;
            ImageView ctdStatusIcon = (ImageView) lf.t1_2.n(rootView, id);
            if (ctdStatusIcon == null) {
                break missing;
            }
            id = R.id.ctd_status_spinner;
            // No cast here, to match the View-typed spinner field.
            View ctdStatusSpinner = lf.t1_2.n(rootView, id);
            if (ctdStatusSpinner == null) {
                break missing;
            }
            id = R.id.ocr_import_link;
            TextView ocrImportLink = (TextView) lf.t1_2.n(rootView, id);
            if (ocrImportLink == null) {
                break missing;
            }
            id = R.id.ocr_name;
            TextView ocrName = (TextView) lf.t1_2.n(rootView, id);
            if (ocrName == null) {
                break missing;
            }
            id = R.id.ocr_progress;
            LinearProgressIndicator ocrProgress = (LinearProgressIndicator) lf.t1_2.n(rootView, id);
            if (ocrProgress == null) {
                break missing;
            }
            id = R.id.ocr_size_badge;
            TextView ocrSizeBadge = (TextView) lf.t1_2.n(rootView, id);
            if (ocrSizeBadge == null) {
                break missing;
            }
            id = R.id.ocr_status;
            TextView ocrStatus = (TextView) lf.t1_2.n(rootView, id);
            if (ocrStatus == null) {
                break missing;
            }
            id = R.id.ocr_status_icon;
            ImageView ocrStatusIcon = (ImageView) lf.t1_2.n(rootView, id);
            if (ocrStatusIcon == null) {
                break missing;
            }
            id = R.id.ocr_status_spinner;
            View ocrStatusSpinner = lf.t1_2.n(rootView, id);
            if (ocrStatusSpinner == null) {
                break missing;
            }
            id = R.id.prep_subtitle;
            TextView prepSubtitle = (TextView) lf.t1_2.n(rootView, id);
            if (prepSubtitle == null) {
                break missing;
            }
            // Reached only when every lookup above returned non-null.
            return new DialogIxveRoPrepBinding(rootView, btnPrimary, btnSecondary, ctdImportLink,
                    ctdName, ctdProgress, ctdSizeBadge, ctdStatus, ctdStatusIcon, ctdStatusSpinner,
                    ocrImportLink, ocrName, ocrProgress, ocrSizeBadge, ocrStatus, ocrStatusIcon,
                    ocrStatusSpinner, prepSubtitle);
        }
        // getResourceName gives the id's full name with its package and type prefix; an id unknown
        // to the resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, an absent ocr_name view gives a message ending in its full resource name,
        // and the views looked up before it are dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // This is the inflated root, not the parent, even when inflate attached it.
        return rootView;
    }
}
