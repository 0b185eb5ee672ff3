package ceui.lisa.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * The user's settings, kept as JSON in the app's preferences (Shaft.SETTINGS_KEY) and read through
 * Shaft.sSettings; SettingsSaver.save writes them back.
 */
public class Settings {

    /** The settings as announced to the open screens that observe them (not saved). */
    public final transient androidx.lifecycle.MutableLiveData<Object> lifecycle = new androidx.lifecycle.MutableLiveData<>();

    /** Index into ThemeList; -1 when a custom theme colour (themeColor) is used. */
    private int themeColorIndex = 0;
    /** The theme mode, an ordinal of ThemeOption (follow system, light, dark). */
    private int themeMode = 0;
    /** The custom theme colour, as a hex string. */
    private String themeColor = "";
    /** Index of the accent colour; -1 when a custom accent colour (accentColor) is used. */
    private int accentColorIndex = 0;
    /** The custom accent colour, as a hex string. */
    private String accentColor = "";
    /** Colour of tag translations: -2 follows the theme, -1 uses tagCustomColor, else an index into ThemeList. */
    private int tagColorIndex = -2;
    /** The custom colour of tag translations, as a hex string. */
    private String tagCustomColor = "";
    private int layoutModeIndex = 0;
    /** Columns of the artwork grids. */
    private int lineCount = 2;
    private boolean staggeredLayout = true;
    private boolean scrollToEnd = false;
    private boolean immersive = false;
    private boolean loadHotComments = false;
    /** The feed tab opened first; empty for the recommended feed. */
    private String startTag = "";
    /** The layout of the recent list, 0 to 5. */
    private int recentLayout = 0;
    /** Refresh interval of the home-screen widgets, in minutes. */
    private int widgetInterval = 60;
    private boolean hotWidgetEnabled = false;
    private boolean proxyWidgetEnabled = false;
    private boolean refreshEvent = false;
    private boolean debug = false;
    private boolean hideBookmarkButton = false;
    private int sortType = 0;
    /** Pages of one work that the download queue fetches at once, 1 to 5 (the download settings' parallel downloads). */
    private int pageCount = 3;
    private boolean filterEnabled = false;
    private boolean filterR18 = false;
    private boolean filterAi = false;
    /** How filtered works are handled (0 or 1). */
    private int filterPrivacyMode = 0;
    /** Users whose works are never filtered. */
    private Set<Long> filterExcludedUserIds = new HashSet<>();
    /** Novels shorter than this are hidden; 0 turns the limit off. */
    private int minTextLength = 0;
    /** Novels longer than this are hidden; 0 turns the limit off. */
    private int maxTextLength = 0;
    /** Novels with a tag longer than this are hidden; 0 turns the limit off. */
    private int maxTagLength = 0;
    private boolean showIllust = true;
    private boolean defaultActionOrder = false;
    private boolean tagEditEnabled = false;
    private boolean snapshotCacheEnabled = true;
    private boolean downloadToastEnabled = true;
    /** 1 saves downloads to the chosen document tree (treeUri); 0 to MediaStore. */
    private int storageMode = 0;
    /** The document tree chosen for downloads, null when none. */
    private String treeUri;
    private boolean imageStampEnabled = false;
    private boolean autoFollow = false;
    /** The name of the chosen on-device model (ModelType), empty when none is chosen. */
    private String modelName = "";
    /** The name of the chosen test step model (TestStep), empty when none is chosen. */
    private String selectedModelName = "";
    private String selectedValue = "";
    /** The tap style count, at least 1. */
    private int count = 1;
    /** 0 loads images from the hosts the API names; any other mode from customImageHost. */
    private int imageHostMode = 0;
    /** The image host used when imageHostMode is not 0 (a host name or a base URL). */
    private String customImageHost = "";
    /** The base URL of the web API (https), empty for the default. */
    private String appApiProxy = "";
    /** The save format of an ugoira, "gif" or "mp4" (the download settings' ugoira row). */
    private String thirdOption = "mp4";
    /** The page numbering of saved file names: "0" or "1" (the first page's number), "00" or "01" padded. */
    private String fourthOption = "0";
    /** The file name template of downloads (TemplateFactory's syntax), empty for the built-in one. */
    private String fileNameTemplate = "";
    private boolean firstToggle = false;
    private boolean secondToggle = false;
    private boolean thirdToggle = false;
    private boolean fourthToggle = false;
    private boolean fifthToggle = false;
    private boolean sixthToggle = false;
    private boolean seventhToggle = false;
    private boolean ninthToggle = false;
    private boolean tenthToggle = false;
    /** The search's default sort key ("popular_desc", "date_desc", ...); empty for the default. */
    private String sortOrder = "";
    /** The search's default bookmark filter, e.g. "1000users"; empty for none. */
    private String bookmarkFilter = "";

    public ThemeOption getThemeOption() {
        ThemeOption[] options = ThemeOption.values();
        return themeMode >= 0 && themeMode < options.length ? options[themeMode] : options[0];
    }

    public void setThemeMode(int themeMode) {
        this.themeMode = themeMode;
    }

    public int getThemeColorIndex() {
        return themeColorIndex;
    }

    public void setThemeColorIndex(int themeColorIndex) {
        this.themeColorIndex = themeColorIndex;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public int getAccentColorIndex() {
        return accentColorIndex;
    }

    public void setAccentColorIndex(int accentColorIndex) {
        this.accentColorIndex = accentColorIndex;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public int getTagColorIndex() {
        return tagColorIndex;
    }

    public void setTagColorIndex(int tagColorIndex) {
        this.tagColorIndex = tagColorIndex;
    }

    public String getTagCustomColor() {
        return tagCustomColor;
    }

    public void setTagCustomColor(String tagCustomColor) {
        this.tagCustomColor = tagCustomColor;
    }

    public int getLayoutModeIndex() {
        return layoutModeIndex;
    }

    public void setLayoutModeIndex(int layoutModeIndex) {
        this.layoutModeIndex = layoutModeIndex;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public boolean isStaggeredLayout() {
        return staggeredLayout;
    }

    public void setStaggeredLayout(boolean staggeredLayout) {
        this.staggeredLayout = staggeredLayout;
    }

    public boolean isScrollToEnd() {
        return scrollToEnd;
    }

    public void setScrollToEnd(boolean scrollToEnd) {
        this.scrollToEnd = scrollToEnd;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public boolean isLoadHotComments() {
        return loadHotComments;
    }

    public void setLoadHotComments(boolean loadHotComments) {
        this.loadHotComments = loadHotComments;
    }

    public String getStartTag() {
        return startTag;
    }

    public void setStartTag(String startTag) {
        this.startTag = startTag;
    }

    public int getRecentLayout() {
        return recentLayout;
    }

    public void setRecentLayout(int recentLayout) {
        this.recentLayout = recentLayout;
    }

    public int getWidgetInterval() {
        return widgetInterval;
    }

    public void setWidgetInterval(int widgetInterval) {
        this.widgetInterval = widgetInterval;
    }

    public boolean isHotWidgetEnabled() {
        return hotWidgetEnabled;
    }

    public void setHotWidgetEnabled(boolean hotWidgetEnabled) {
        this.hotWidgetEnabled = hotWidgetEnabled;
    }

    public boolean isProxyWidgetEnabled() {
        return proxyWidgetEnabled;
    }

    public void setProxyWidgetEnabled(boolean proxyWidgetEnabled) {
        this.proxyWidgetEnabled = proxyWidgetEnabled;
    }

    public boolean isRefreshEvent() {
        return refreshEvent;
    }

    public void setRefreshEvent(boolean refreshEvent) {
        this.refreshEvent = refreshEvent;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isHideBookmarkButton() {
        return hideBookmarkButton;
    }

    public void setHideBookmarkButton(boolean hideBookmarkButton) {
        this.hideBookmarkButton = hideBookmarkButton;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    public boolean isFilterR18() {
        return filterR18;
    }

    public void setFilterR18(boolean filterR18) {
        this.filterR18 = filterR18;
    }

    public boolean isFilterAi() {
        return filterAi;
    }

    public void setFilterAi(boolean filterAi) {
        this.filterAi = filterAi;
    }

    public int getFilterPrivacyMode() {
        return filterPrivacyMode;
    }

    public void setFilterPrivacyMode(int filterPrivacyMode) {
        this.filterPrivacyMode = filterPrivacyMode;
    }

    public Set<Long> getFilterExcludedUserIds() {
        return filterExcludedUserIds;
    }

    public void setFilterExcludedUserIds(Set<Long> filterExcludedUserIds) {
        this.filterExcludedUserIds = filterExcludedUserIds;
    }

    public int getMinTextLength() {
        return minTextLength;
    }

    public void setMinTextLength(int minTextLength) {
        this.minTextLength = minTextLength;
    }

    public int getMaxTextLength() {
        return maxTextLength;
    }

    public void setMaxTextLength(int maxTextLength) {
        this.maxTextLength = maxTextLength;
    }

    public int getMaxTagLength() {
        return maxTagLength;
    }

    public void setMaxTagLength(int maxTagLength) {
        this.maxTagLength = maxTagLength;
    }

    public boolean isShowIllust() {
        return showIllust;
    }

    public void setShowIllust(boolean showIllust) {
        this.showIllust = showIllust;
    }

    public boolean isDefaultActionOrder() {
        return defaultActionOrder;
    }

    public void setDefaultActionOrder(boolean defaultActionOrder) {
        this.defaultActionOrder = defaultActionOrder;
    }

    /** Whether an ugoira is saved as GIF: the third option (the ugoira save format) is "gif". */
    public boolean isUgoiraAsGif() {
        return "gif".equals(thirdOption);
    }

    public boolean isTagEditEnabled() {
        return tagEditEnabled;
    }

    public void setTagEditEnabled(boolean tagEditEnabled) {
        this.tagEditEnabled = tagEditEnabled;
    }

    public boolean isSnapshotCacheEnabled() {
        return snapshotCacheEnabled;
    }

    public void setSnapshotCacheEnabled(boolean snapshotCacheEnabled) {
        this.snapshotCacheEnabled = snapshotCacheEnabled;
    }

    public int storageMode() {
        return storageMode;
    }

    public String treeUri() {
        return treeUri;
    }

    public void setStorageMode(int storageMode) {
        this.storageMode = storageMode;
    }

    public void setTreeUri(String treeUri) {
        this.treeUri = treeUri;
    }

    public boolean isDownloadToastEnabled() {
        return downloadToastEnabled;
    }

    public void setDownloadToastEnabled(boolean downloadToastEnabled) {
        this.downloadToastEnabled = downloadToastEnabled;
    }

    public boolean isImageStampEnabled() {
        return imageStampEnabled;
    }

    public void setImageStampEnabled(boolean imageStampEnabled) {
        this.imageStampEnabled = imageStampEnabled;
    }

    public boolean autoFollow() {
        return autoFollow;
    }

    public void setAutoFollow(boolean autoFollow) {
        this.autoFollow = autoFollow;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String selectedModelName() {
        return selectedModelName;
    }

    public void setSelectedModelName(String selectedModelName) {
        this.selectedModelName = selectedModelName;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getImageHostMode() {
        return imageHostMode;
    }

    public void setImageHostMode(int imageHostMode) {
        this.imageHostMode = imageHostMode;
    }

    public String getCustomImageHost() {
        return customImageHost;
    }

    public void setCustomImageHost(String customImageHost) {
        this.customImageHost = customImageHost;
    }

    public String getAppApiProxy() {
        return appApiProxy;
    }

    public void setAppApiProxy(String appApiProxy) {
        this.appApiProxy = appApiProxy;
    }

    public void setThirdOption(String thirdOption) {
        this.thirdOption = thirdOption;
    }

    public String getFourthOption() {
        return fourthOption;
    }

    public void setFourthOption(String fourthOption) {
        this.fourthOption = fourthOption;
    }

    public String getFileNameTemplate() {
        return fileNameTemplate;
    }

    public void setFileNameTemplate(String fileNameTemplate) {
        this.fileNameTemplate = fileNameTemplate;
    }

    public boolean isFirstToggle() {
        return firstToggle;
    }

    public void setFirstToggle(boolean firstToggle) {
        this.firstToggle = firstToggle;
    }

    public boolean isSecondToggle() {
        return secondToggle;
    }

    public void setSecondToggle(boolean secondToggle) {
        this.secondToggle = secondToggle;
    }

    public boolean isThirdToggle() {
        return thirdToggle;
    }

    public void setThirdToggle(boolean thirdToggle) {
        this.thirdToggle = thirdToggle;
    }

    public boolean isFourthToggle() {
        return fourthToggle;
    }

    public void setFourthToggle(boolean fourthToggle) {
        this.fourthToggle = fourthToggle;
    }

    public boolean isFifthToggle() {
        return fifthToggle;
    }

    public void setFifthToggle(boolean fifthToggle) {
        this.fifthToggle = fifthToggle;
    }

    public boolean isSixthToggle() {
        return sixthToggle;
    }

    public void setSixthToggle(boolean sixthToggle) {
        this.sixthToggle = sixthToggle;
    }

    public boolean isSeventhToggle() {
        return seventhToggle;
    }

    public void setSeventhToggle(boolean seventhToggle) {
        this.seventhToggle = seventhToggle;
    }

    /** The eighth toggle is the bookmark settings' "follow the artist after bookmarking" (autoFollow). */
    public void setEighthToggle(boolean eighthToggle) {
        this.autoFollow = eighthToggle;
    }

    public boolean isNinthToggle() {
        return ninthToggle;
    }

    public void setNinthToggle(boolean ninthToggle) {
        this.ninthToggle = ninthToggle;
    }

    public boolean isTenthToggle() {
        return tenthToggle;
    }

    public void setTenthToggle(boolean tenthToggle) {
        this.tenthToggle = tenthToggle;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getBookmarkFilter() {
        return bookmarkFilter;
    }

    public void setBookmarkFilter(String bookmarkFilter) {
        this.bookmarkFilter = bookmarkFilter;
    }

    /** Whether the search leaves out AI-generated works by default: the browsing settings' delete-AI switch (filterAi). */
    public boolean isExcludeAi() {
        return filterAi;
    }

    public void setExcludeAi(boolean excludeAi) {
        this.filterAi = excludeAi;
    }
}
