/*
 * Room entity for illust_download_table, with one row per downloaded file keyed by fileName.
 * Queries that filter on illustId, or on illustId and page together, can use the two indexes. The
 * column defaults of 0 and -1 give rows inserted without illustId or page the same values that the
 * field initialisers give new objects.
 */
package ceui.lisa.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One finished download (illust_download_table): the file it wrote, the task and illust as JSON,
 * and which illust page it holds (page -1 for a file stored without a page).
 */
@Entity(tableName = "illust_download_table",
        indices = {@Index("illustId"), @Index({"illustId", "page"})})
public final class IllustDownloadEntity {
    // fileName is the primary key and must not be null, so it starts as an empty string. Two rows
    // cannot share one fileName.
    @PrimaryKey
    @NonNull
    private String fileName = "";
    private String filePath;
    private String taskGson;
    private String illustGson;
    private long downloadTime;
    @ColumnInfo(defaultValue = "0")
    private long illustId;
    // A page of -1 marks a file stored without a page, so page 0 still means the first page.
    @ColumnInfo(defaultValue = "-1")
    private int page = -1;

    public final String getFileName() {
        return this.fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getTaskGson() {
        return this.taskGson;
    }

    public final void setTaskGson(String taskGson) {
        this.taskGson = taskGson;
    }

    public final String getIllustGson() {
        return this.illustGson;
    }

    public final void setIllustGson(String illustGson) {
        this.illustGson = illustGson;
    }

    public final long getDownloadTime() {
        return this.downloadTime;
    }

    public final void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public final long getIllustId() {
        return this.illustId;
    }

    public final void setIllustId(long illustId) {
        this.illustId = illustId;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    @Override
    public final String toString() {
        // The text shows only the key, the work, the page and the time, and leaves out filePath
        // and both JSON fields.
        return "IllustDownloadEntity{fileName='" + this.fileName + "', illustId=" + this.illustId + ", page=" + this.page + ", downloadTime=" + this.downloadTime + "}";
    }
}
