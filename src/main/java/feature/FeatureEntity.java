package feature;

/**
 * One saved feature page (feature_table): a work or a list kept under its uuid, when it was saved,
 * what kind of page it is (dataType, starType), the work's id, title and JSON, and its series.
 */
public final class FeatureEntity {
    private String uuid;
    private long dateTime;
    private String starType;
    private long userID;
    private long illustID;
    private String illustTitle;
    private boolean isShowToolbar;
    private String name;
    private String dataType;
    private String illustJson;
    private long seriesId;

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final long getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public final String getStarType() {
        return this.starType;
    }

    public final void setStarType(String starType) {
        this.starType = starType;
    }

    public final long getUserID() {
        return this.userID;
    }

    public final void setUserID(long userID) {
        this.userID = userID;
    }

    public final long getIllustID() {
        return this.illustID;
    }

    public final void setIllustID(long illustID) {
        this.illustID = illustID;
    }

    public final String getIllustTitle() {
        return this.illustTitle;
    }

    public final void setIllustTitle(String illustTitle) {
        this.illustTitle = illustTitle;
    }

    public final boolean isShowToolbar() {
        return this.isShowToolbar;
    }

    public final void setShowToolbar(boolean showToolbar) {
        this.isShowToolbar = showToolbar;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDataType() {
        return this.dataType;
    }

    public final void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public final String getIllustJson() {
        return this.illustJson;
    }

    public final void setIllustJson(String illustJson) {
        this.illustJson = illustJson;
    }

    public final long getSeriesId() {
        return this.seriesId;
    }

    public final void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }
}
