/*
 * A Runnable with two jobs chosen by mode. Mode 0 finishes the login fragment's activity and
 * restarts the app. Any other mode reads the clipboard and compares it with the value
 * ClipboardHintClickListener last saved. When they differ, it sorts the text into a search type.
 * If that type differs from the fragment's current one, it updates the hint and passes the text to
 * onClipboardText.
 */
package ceui.lisa.fragments;

import android.text.TextUtils;

import app.databinding.SearchBinding;
import ceui.lisa.activities.Shaft;
import ceui.lisa.utils.ClipboardPatterns;
import ceui.lisa.utils.SettingsSaver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ClipboardSearchTask implements Runnable {
    public final int mode;
    public final HostFragment owner;

    public ClipboardSearchTask(HostFragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        HostFragment hostFragment = this.owner;
        switch (mode) {
            case 0:
                ((LoginFragment) hostFragment).mActivity.finish();
                SettingsSaver.restartApp();
                return;
            default:
                SearchFragment fragment = (SearchFragment) hostFragment;
                String clipboardText = SettingsSaver.getClipboardText(fragment.mContext);
                String savedClipboard = Shaft.getPrefs().getString("fragment search clipboard value", "");
                // A stored value equal to the current clipboard means this text was already
                // handled, so nothing happens; an empty stored value never blocks.
                if (TextUtils.isEmpty(savedClipboard) || !savedClipboard.equals(clipboardText)) {
                    Pattern pattern = ClipboardPatterns.EXACT_PATTERN;
                    // Type 5 is the fallback for empty text or text that matches neither pattern.
                    int searchType = 5;
                    try {
                        if (!TextUtils.isEmpty(clipboardText)) {
                            if (ClipboardPatterns.EXACT_PATTERN.matcher(clipboardText).matches()) {
                                searchType = 4;
                            } else {
                                Matcher matcher = ClipboardPatterns.ID_PATTERN.matcher(clipboardText);
                                if (matcher.find()) {
                                    // The first captured number picks the type: 12345678 is above
                                    // 10000000 and gives 1, while 9876543 gives 2. A number too
                                    // long for a long makes parseLong throw, and searchType stays
                                    // 5.
                                    if (Long.parseLong(matcher.group(1)) > 10000000) {
                                        searchType = 1;
                                    } else {
                                        searchType = 2;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only a change of type updates the hint and passes the text on; when the type
                    // already matches, the clipboard is not applied again.
                    if (searchType != fragment.searchType) {
                        fragment.searchType = searchType;
                        ((SearchBinding) fragment.baseBind).searchInput.setHint(ClipboardPatterns.HINTS[searchType]);
                        fragment.onClipboardText(clipboardText, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
