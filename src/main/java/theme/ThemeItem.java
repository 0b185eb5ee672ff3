package theme;

/** One theme colour of ThemeList: its name and its colour as a hex string. */
public final class ThemeItem {
    public final int nameRes;
    public final String hex;

    public ThemeItem(int nameRes, String hex) {
        this.nameRes = nameRes;
        this.hex = hex;
    }
}
