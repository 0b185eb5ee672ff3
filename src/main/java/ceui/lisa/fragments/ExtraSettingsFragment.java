package ceui.lisa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ceui.lisa.activities.Shaft;
import ceui.pixiv.pshaft.R;
import dialogs.DialogInput;

/**
 * The extra settings screen: one row with the tap count, set through an input dialog that
 * PreferenceActionHandler mode 11 confirms.
 */
public class ExtraSettingsFragment extends Fragment {
    private TextView countRow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        countRow = new TextView(requireContext());
        countRow.setPadding(48, 48, 48, 48);
        countRow.setOnClickListener(v -> {
            DialogInput dialog = new DialogInput(requireContext());
            dialog.editText.setText(String.valueOf(Shaft.sSettings.getCount()));
            dialog.show(getString(R.string.ok), new PreferenceActionHandler(this, 11, dialog));
        });
        refreshViews();
        return countRow;
    }

    /** Shows the current values. */
    public void refreshViews() {
        countRow.setText("Tap count: " + Shaft.sSettings.getCount());
    }
}
