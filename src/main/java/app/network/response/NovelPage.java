package app.network.response;

import java.util.List;

import novel.Novel;

/**
 * A page of novels as the list screens load it: the list response with the message that a search
 * may send instead of (or beside) results.
 */
public class NovelPage extends NovelListResponse {
    private String message;

    public NovelPage() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The novels (the novels field), as the paging loaders read them. */
    public List<Novel> getList() {
        return getNovels();
    }
}
