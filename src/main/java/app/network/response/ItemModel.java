package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A work's thumbnail entry in a feed rail as the web API sends it. */
public class ItemModel implements Serializable {
    private String title;
    @SerializedName("user_name")
    private String userName;
    /** Above 0 for age-restricted works. */
    @SerializedName("x_restrict")
    private Integer xRestrict;
    @SerializedName("page_count")
    private Integer pageCount;
    /** The work's id, which its page's path names. */
    private String id;
    /** The work's thumbnail address. */
    private String url;

    public ItemModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getXRestrict() {
        return xRestrict;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
