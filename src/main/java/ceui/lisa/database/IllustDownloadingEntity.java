package ceui.lisa.database;

/**
 * One download in progress (illust_downloading_table): the file it writes, the uuid of its task
 * and the task as JSON.
 */
public final class IllustDownloadingEntity {
    private String fileName = "";
    private String uuid;
    private String taskGson;

    public final String getFileName() {
        return this.fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final String getTaskGson() {
        return this.taskGson;
    }

    public final void setTaskGson(String taskGson) {
        this.taskGson = taskGson;
    }
}
