package ceui.lisa.database;

/**
 * A row of the browsing history (illust_table): the work's id, what kind of work it is (type 1 is
 * a novel), the work as JSON and when it was viewed.
 */
public final class HistoryEntity {
    private int workId;
    private String json;
    private long time;
    private int type;

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
