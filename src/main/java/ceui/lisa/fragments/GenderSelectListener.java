/*
 * Receives the profile edit screen's gender spinner callbacks while holding that screen's
 * fragment; neither a new pick nor a cleared selection takes any action here.
 */
package ceui.lisa.fragments;

import android.view.View;
import android.widget.AdapterView;

/** Selections of the profile edit screen's gender spinner (0 none, 1 male, 2 female). */
public final class GenderSelectListener implements AdapterView.OnItemSelectedListener {
    public final ProfileEditFragment fragment;

    public GenderSelectListener(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
