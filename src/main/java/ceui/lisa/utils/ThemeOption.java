package ceui.lisa.utils;

import androidx.appcompat.app.AppCompatDelegate;

import ceui.pixiv.pshaft.R;

/** The theme modes of the appearance settings: its title and the night mode that it applies. */
public enum ThemeOption {
    FOLLOW_SYSTEM(R.string.language_follow_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT(R.string.reader_btn_theme_day, AppCompatDelegate.MODE_NIGHT_NO),
    DARK(R.string.reader_btn_theme_night, AppCompatDelegate.MODE_NIGHT_YES);

    public final int titleRes;
    public final int nightMode;

    ThemeOption(int titleRes, int nightMode) {
        this.titleRes = titleRes;
        this.nightMode = nightMode;
    }
}
