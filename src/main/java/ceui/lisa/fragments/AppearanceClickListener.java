/*
 * One listener type serves every row of the appearance screen, told apart by action. Picker rows
 * build their labels, mark the current choice from Shaft.sSettings and pass both to host.choose
 * along with a callback. The callback stores the picked index or value, saves, writes the label
 * into the bound row and dismisses the dialog. Switch rows only toggle their switch. Some choices
 * take effect at once: the night mode, an activity recreate for the theme colour, and the app
 * locale.
 */
package ceui.lisa.fragments;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.SettingsBindingBase2;
import ceui.lisa.activities.Shaft;
import ceui.lisa.utils.SettingsSaver;
import ceui.lisa.utils.ThemeOption;
import ceui.pixiv.pshaft.R;
import gallery.TagDictionary;
import language.LocaleManager;
import theme.ThemeItem;
import theme.ThemeList;

/**
 * Clicks of the appearance settings rows; action is the row's number in
 * AppearanceSettingsFragment.initView. Pickers keep the choice in Shaft.sSettings (saved at once)
 * and show it in the row; a row with a switch toggles the switch, whose listener keeps it.
 */
public final class AppearanceClickListener implements View.OnClickListener {
    public final AppearanceSettingsFragment fragment;
    public final int action;

    public AppearanceClickListener(AppearanceSettingsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        AppearanceSettingsFragment host = this.fragment;
        // The binding is read once per click; the callbacks below use this bind when the dialog
        // answers later.
        SettingsBindingBase2 bind = host.baseBind;
        switch (action) {
            case 0: {
                ThemeOption[] options = ThemeOption.values();
                String[] labels = new String[options.length];
                for (int i = 0; i < options.length; i++) {
                    // Labels follow ThemeOption's declaration order, so each item index equals
                    // that option's ordinal.
                    labels[i] = host.getString(options[i].titleRes);
                }
                host.choose(labels, Shaft.sSettings.getThemeOption().ordinal(), (dialog, which) -> {
                    // The picked index is stored as the theme mode, and options[which] supplies
                    // the matching night mode below.
                    Shaft.sSettings.setThemeMode(which);
                    SettingsSaver.save(Shaft.sSettings);
                    bind.labelThirteenth.setText(labels[which]);
                    dialog.dismiss();
                    // The night mode is applied after the save, so the stored mode already matches
                    // the mode being applied.
                    AppCompatDelegate.setDefaultNightMode(options[which].nightMode);
                });
                return;
            }
            case 1: {
                // The list's last item opens the custom colour picker (自定义颜色, index -1).
                String[] themes = themeNames();
                // For example, with 10 themes the list has 11 items, and item 10 is the custom
                // entry.
                String[] labels = java.util.Arrays.copyOf(themes, themes.length + 1);
                labels[themes.length] = host.getString(R.string.custom_theme_color_entry);
                int current = Shaft.sSettings.getThemeColorIndex();
                // A stored -1 checks the custom entry at index themes.length; any other stored
                // index checks that theme.
                host.choose(labels, current == -1 ? themes.length : current, (dialog, which) -> {
                    // The custom entry leaves the stored index unchanged and only opens the page.
                    if (which == themes.length) {
                        dialog.dismiss();
                        host.startActivity(new android.content.Intent(host.mContext, ceui.lisa.activities.TemplateActivity.class)
                                .putExtra(ceui.lisa.activities.TemplateActivity.EXTRA_FRAGMENT, "自定义颜色"));
                        return;
                    }
                    Shaft.sSettings.setThemeColorIndex(which);
                    SettingsSaver.save(Shaft.sSettings);
                    bind.labelThird.setText(labels[which]);
                    dialog.dismiss();
                    // The theme colour is read when an activity starts.
                    host.mActivity.recreate();
                });
                return;
            }
            case 2:
                // No save happens here: toggle() triggers the switch's checked-change listener.
                bind.switchFifteenth.toggle();
                return;
            case 3: {
                // Item 0 follows the theme (-2); item i + 1 is ThemeList's i-th colour.
                String[] themes = themeNames();
                String[] labels = new String[themes.length + 1];
                labels[0] = host.getString(R.string.tag_translation_color_follow_theme);
                System.arraycopy(themes, 0, labels, 1, themes.length);
                int current = Shaft.sSettings.getTagColorIndex();
                // For example, a stored index of 2 checks item 3; picking item 0 stores -2, and
                // picking item 5 stores 4.
                host.choose(labels, current == -2 ? 0 : current + 1, (dialog, which) -> {
                    Shaft.sSettings.setTagColorIndex(which == 0 ? -2 : which - 1);
                    SettingsSaver.save(Shaft.sSettings);
                    // The fragment sets this row's label itself, rather than this callback.
                    host.updateThemeLabel();
                    dialog.dismiss();
                });
                return;
            }
            case 4: {
                // The items show 1 to 4 lines, and the stored count is one more than the item
                // index, so a count of 3 checks item 2.
                String[] labels = new String[4];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = host.getString(R.string.string_349, i + 1);
                }
                host.choose(labels, Shaft.sSettings.getLineCount() - 1, (dialog, which) -> {
                    Shaft.sSettings.setLineCount(which + 1);
                    SettingsSaver.save(Shaft.sSettings);
                    bind.labelFifth.setText(labels[which]);
                    dialog.dismiss();
                });
                return;
            }
            case 5: {
                // There is no dialog: each click flips between staggered and linear, saves, and
                // relabels the row.
                boolean staggered = !Shaft.sSettings.isStaggeredLayout();
                Shaft.sSettings.setStaggeredLayout(staggered);
                SettingsSaver.save(Shaft.sSettings);
                bind.labelFourth.setText(host.getString(staggered ? R.string.layout_staggered : R.string.layout_linear));
                return;
            }
            case 6:
                bind.switchSixth.toggle();
                return;
            case 7:
                bind.switchEleventh.toggle();
                return;
            case 8:
                bind.switchTenth.toggle();
                return;
            case 9:
            case 11: {
                // The recent-list layout: its value (9) and the row around it (11).
                String[] labels = new String[]{
                        host.getString(R.string.string_343), host.getString(R.string.string_344),
                        host.getString(R.string.string_345), host.getString(R.string.string_346),
                        host.getString(R.string.string_347), host.getString(R.string.string_348)};
                // The stored value is the item index itself, from 0 to 5.
                host.choose(labels, Shaft.sSettings.getRecentLayout(), (dialog, which) -> {
                    Shaft.sSettings.setRecentLayout(which);
                    SettingsSaver.save(Shaft.sSettings);
                    bind.labelNinth.setText(labels[which]);
                    dialog.dismiss();
                });
                return;
            }
            case 10: {
                // keys and labels are read from the same map with nothing in between, so labels[i]
                // belongs to keys.get(i).
                List<String> keys = new ArrayList<>(TagDictionary.labels.keySet());
                String[] labels = TagDictionary.labels.values().toArray(new String[0]);
                String current = Shaft.sSettings.getStartTag();
                // A null or empty start tag stands for TUIJIAN; a stored tag that is not a key
                // makes indexOf return -1.
                host.choose(labels, keys.indexOf(current == null || current.isEmpty() ? "TUIJIAN" : current), (dialog, which) -> {
                    // The recommended feed is kept as the empty tag.
                    String key = keys.get(which);
                    Shaft.sSettings.setStartTag("TUIJIAN".equals(key) ? "" : key);
                    SettingsSaver.save(Shaft.sSettings);
                    bind.labelEighth.setText(labels[which]);
                    dialog.dismiss();
                });
                return;
            }
            case 12:
                // No home-screen widget provider is in the app to pin.
                return;
            case 13:
                bind.switchNinth.toggle();
                return;
            case 14:
                bind.switchFirst.toggle();
                return;
            case 15:
                bind.switchFourteenth.toggle();
                return;
            // Reached for action 16 and for any action not matched above.
            default: {
                // Item 0 follows the system; the others are the app's languages.
                String[] tags = new String[]{"", "en", "zh-CN", "zh-TW", "ja"};
                String[] labels = new String[tags.length];
                labels[0] = host.getString(R.string.language_follow_system);
                for (int i = 1; i < tags.length; i++) {
                    labels[i] = LocaleManager.getDisplayName(tags[i]);
                }
                Locale current = LocaleManager.getAppLocale();
                // checked stays 0, following the system, when no app locale is set or its tag
                // matches none of these; zh-CN matches because toLanguageTag joins the region with
                // a hyphen.
                int checked = 0;
                for (int i = 1; i < tags.length; i++) {
                    if (current != null && current.toLanguageTag().equals(tags[i])) {
                        checked = i;
                    }
                }
                host.choose(labels, checked, (dialog, which) -> {
                    // The label is set before the locale is applied.
                    bind.headerLabel.setText(labels[which]);
                    dialog.dismiss();
                    // Applying the locale recreates the activities.
                    LocaleManager.setAppLocale(which == 0 ? null : Locale.forLanguageTag(tags[which]));
                });
                return;
            }
        }
    }

    /**
     * Names are in ThemeList.themes order, so an item's index is the theme colour index that cases
     * 1 and 3 store.
     */
    private String[] themeNames() {
        List<ThemeItem> themes = ThemeList.themes;
        String[] labels = new String[themes.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = fragment.getString(themes.get(i).nameRes);
        }
        return labels;
    }
}
