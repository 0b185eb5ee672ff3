/*
 * A fixed table of named theme colours, searched by hex (ignoring case) in
 * CustomThemeColor.nameOf.
 */
package theme;

import java.util.Arrays;
import java.util.List;

import ceui.pixiv.pshaft.R;

/** The theme colours that Settings.themeColorIndex and tagColorIndex index. */
public final class ThemeList {
    /**
     * Fixed size; a colour's position is its stored index, so reordering changes saved choices.
     */
    public static final List<ThemeItem> themes = Arrays.asList(
            new ThemeItem(R.string.theme_color_blue, "#1E88E5"),
            new ThemeItem(R.string.theme_color_pink, "#EC407A"),
            new ThemeItem(R.string.theme_color_purple, "#7E57C2"),
            new ThemeItem(R.string.theme_color_green, "#2E7D32"),
            new ThemeItem(R.string.theme_color_red, "#D32F2F"));

    private ThemeList() {
    }
}
