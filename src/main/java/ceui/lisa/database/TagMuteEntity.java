package ceui.lisa.database;

import androidx.room.Entity;

/**
 * One muted tag, user or illust (tag_mute_table): the muted object as JSON, when it was muted, and
 * its type (an id is unique within its type).
 */
@Entity(tableName = "tag_mute_table", primaryKeys = {"id", "type"})
public final class TagMuteEntity {
    private long id;
    private String tagJson;
    private long searchTime;
    private int type;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getTagJson() {
        return this.tagJson;
    }

    public final void setTagJson(String tagJson) {
        this.tagJson = tagJson;
    }

    public final long getSearchTime() {
        return this.searchTime;
    }

    public final void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        return "TagMuteEntity{id=" + this.id + ", tagJson='" + this.tagJson + "', searchTime=" + this.searchTime + ", type=" + this.type + "}";
    }
}
