/*
 * Handles a pick in the search-type dialog. The picked index becomes the fragment's search type
 * and sets the matching hint from hints, changing it only when it differs. When saveClipboard is
 * set, the clipboard value is then stored in preferences and, for types other than 0 and 5,
 * written into the search box. The dialog is dismissed last in every case.
 */
package ceui.lisa.fragments;

import android.content.DialogInterface;

import app.databinding.SearchBinding;
import ceui.lisa.activities.Shaft;

public final class ClipboardHintClickListener implements DialogInterface.OnClickListener {
    public final String[] hints;
    public final boolean saveClipboard;
    public final String clipboardValue;
    public final SearchFragment fragment;

    public ClipboardHintClickListener(SearchFragment searchFragment, String[] hints, boolean saveClipboard, String clipboardValue) {
        this.fragment = searchFragment;
        this.hints = hints;
        this.saveClipboard = saveClipboard;
        this.clipboardValue = clipboardValue;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SearchFragment searchFragment = this.fragment;
        if (searchFragment.searchType != which) {
            searchFragment.searchType = which;
            ((SearchBinding) searchFragment.baseBind).searchInput.setHint(this.hints[which]);
        }

        String value = this.clipboardValue;
        boolean save = this.saveClipboard;
        if (save) {
            // Storing this key lets ClipboardSearchTask skip the same clipboard text later,
            // because it only acts when the stored value differs from the current clipboard.
            Shaft.getPrefs().putString("fragment search clipboard value", value);
        }
        if (save) {
            int type = searchFragment.searchType;
            if (type != 0 && type != 5) {
                ((SearchBinding) searchFragment.baseBind).searchInput.setText(value);
            }
        }
        dialogInterface.dismiss();
    }
}
