/*
 * A listener for the profile edit spinners, one instance per spinner, told apart by index. Only
 * the first spinner (index 0) reacts. It looks up the picked first option in the bundle and
 * enables the second spinner only when that option has second options. Selections on the other
 * spinners are ignored here.
 */
package ceui.lisa.fragments;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.ProfileEditBinding;
import ceui.lisa.models.ProfileFirstOption;
import ceui.lisa.models.UserProfileBundle;

/**
 * Selections of the profile edit spinners (index 0 to 2). A first option without second options
 * turns the second spinner off.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final ProfileEditFragment fragment;
    public final UserProfileBundle bundle;
    public final int index;

    public SpinnerSelectListener(ProfileEditFragment fragment, UserProfileBundle bundle, int index) {
        this.fragment = fragment;
        this.bundle = bundle;
        this.index = index;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (index == 0) {
            // The spinner position indexes getFirstOptions directly, so the spinner's entries must
            // have the same order and count as that list.
            ProfileFirstOption option = bundle.getOptions().getFirstOptions().get(position);
            ((ProfileEditBinding) fragment.baseBind).spinnerSecond.setEnabled(option.hasSecondOptions());
        }
    }

    /**
     * Clearing the selection leaves the second spinner enabled or disabled as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
