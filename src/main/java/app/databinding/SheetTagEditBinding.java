/*
 * Binds the tag-edit sheet's layout so that callers get typed fields for its views. bind casts the
 * inflated root to LinearLayout and hands it to the private constructor. The constructor fills
 * every field through find, one id after another. The first id that has no view stops construction
 * with a NullPointerException naming that id, so a binding that exists has every field non-null,
 * as the @NonNull marks promise.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

import ceui.pixiv.pshaft.R;

/**
 * View binding of sheet_tag_edit: the tag editor of a work (the chips, the add row and the delete
 * confirmation) and the status area that stands in its place while loading or after a failure.
 */
public final class SheetTagEditBinding implements y2.a_2 {
    @NonNull public final LinearLayout rootView;
    @NonNull public final NestedScrollView contentScroll;
    @NonNull public final TextView emptyText;
    @NonNull public final FlexboxLayout tagFlexbox;
    @NonNull public final View divider;
    @NonNull public final FrameLayout contentFooter;
    @NonNull public final LinearLayout addContainer;
    @NonNull public final TextInputLayout tagInputLayout;
    @NonNull public final EditText tagInput;
    @NonNull public final ProgressBar savingProgress;
    @NonNull public final Button submitButton;
    @NonNull public final LinearLayout deleteConfirmContainer;
    @NonNull public final TextView deleteConfirmText;
    @NonNull public final Button deleteCancelButton;
    @NonNull public final Button deleteConfirmButton;
    @NonNull public final LinearLayout statusContainer;
    @NonNull public final ProgressBar loadingIndicator;
    @NonNull public final TextView statusText;
    @NonNull public final Button actionButton;

    /**
     * The lookups run in field order, so when several views are missing, the error names the first
     * one in this list.
     */
    private SheetTagEditBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.contentScroll = find(rootView, R.id.content_scroll);
        this.emptyText = find(rootView, R.id.empty_text);
        this.tagFlexbox = find(rootView, R.id.tag_flexbox);
        this.divider = find(rootView, R.id.divider);
        this.contentFooter = find(rootView, R.id.content_footer);
        this.addContainer = find(rootView, R.id.add_container);
        this.tagInputLayout = find(rootView, R.id.tag_input_layout);
        this.tagInput = find(rootView, R.id.tag_input);
        this.savingProgress = find(rootView, R.id.saving_progress);
        this.submitButton = find(rootView, R.id.submit_button);
        this.deleteConfirmContainer = find(rootView, R.id.delete_confirm_container);
        this.deleteConfirmText = find(rootView, R.id.delete_confirm_text);
        this.deleteCancelButton = find(rootView, R.id.delete_cancel_button);
        this.deleteConfirmButton = find(rootView, R.id.delete_confirm_button);
        this.statusContainer = find(rootView, R.id.status_container);
        this.loadingIndicator = find(rootView, R.id.loading_indicator);
        this.statusText = find(rootView, R.id.status_text);
        this.actionButton = find(rootView, R.id.action_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds an inflated sheet_tag_edit; its root must be the LinearLayout. */
    @NonNull
    public static SheetTagEditBinding bind(@NonNull View rootView) {
        // If the root is not a LinearLayout, this cast throws a ClassCastException before any view
        // is looked up.
        return new SheetTagEditBinding((LinearLayout) rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // findViewById searches the root and all of its descendants.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Because of erasure, this cast only checks for View. A view of the wrong type fails with
        // a ClassCastException at the assignment in the constructor instead. For example, a
        // TextView under the id submit_button fails when assigned to the Button field.
        return (T) view;
    }
}
