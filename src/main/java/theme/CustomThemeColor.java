package theme;

import android.text.TextUtils;

import ceui.lisa.activities.Shaft;

/** The custom theme colour (Settings.themeColor), used when Settings.themeColorIndex is -1. */
public final class CustomThemeColor {

    private CustomThemeColor() {
    }

    public static boolean isEnabled() {
        return Shaft.sSettings.getThemeColorIndex() == -1 && !TextUtils.isEmpty(Shaft.sSettings.getThemeColor());
    }

    public static String getHex() {
        return Shaft.sSettings.getThemeColor();
    }

    /** The name of the ThemeList colour with this hex; null when none has it. */
    public static String nameOf(String hex) {
        for (ThemeItem item : ThemeList.themes) {
            if (item.hex.equalsIgnoreCase(hex)) {
                return Shaft.sContext.getString(item.nameRes);
            }
        }
        return null;
    }

    /** An ARGB colour as "#RRGGBB". */
    public static String fromValue(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
