package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import novel.Novel;

/**
 * One page of novels as the web API's list endpoints send it (novels and the URL of the next
 * page, empty or absent on the last one), read by Gson.
 */
public class NovelListResponse implements Serializable {
    private List<Novel> novels;
    @SerializedName("next_url")
    private String nextUrl;

    public NovelListResponse() {
    }

    /** The page's novels, null where the response had none. */
    public List<Novel> getNovels() {
        return novels;
    }

    public void setNovels(List<Novel> novels) {
        this.novels = novels;
    }

    /** The page's novels, never null. */
    public List<Novel> getItems() {
        return novels == null ? Collections.emptyList() : novels;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
