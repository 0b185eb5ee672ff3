package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The tags that a user filed bookmarks under, each with its count, as the web API sends them
 * ("bookmark_tags" and the URL of the next page).
 */
public class BookmarkTagsResponse implements Serializable {
    @SerializedName("bookmark_tags")
    private List<BookmarkTag> tags;
    @SerializedName("next_url")
    private String nextUrl;

    public BookmarkTagsResponse() {
    }

    /** The tags, never null. */
    public List<BookmarkTag> getTags() {
        return tags == null ? Collections.emptyList() : tags;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    /** One bookmark tag and how many bookmarks carry it. */
    public static class BookmarkTag implements Serializable {
        private String name;
        private int count;

        public BookmarkTag() {
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
