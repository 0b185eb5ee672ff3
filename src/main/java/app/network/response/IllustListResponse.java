package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * One page of artworks as the web API's list endpoints send it (illusts and the URL of the next
 * page, empty or absent on the last one), read by Gson.
 */
public class IllustListResponse implements Serializable {
    private List<Illust> illusts;
    @SerializedName("next_url")
    private String nextUrl;

    public IllustListResponse() {
    }

    /** The page's artworks, null where the response had none. */
    public List<Illust> getIllusts() {
        return illusts;
    }

    public void setIllusts(List<Illust> illusts) {
        this.illusts = illusts;
    }

    /** The page's artworks, never null. */
    public List<Illust> getItems() {
        return illusts == null ? Collections.emptyList() : illusts;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
