package app.network.response;

import java.util.List;

/**
 * A page of artworks as the list screens load it: the list response with the message that a
 * search may send instead of (or beside) results.
 */
public class IllustPage extends IllustListResponse {
    private String message;

    public IllustPage() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The artworks (the illusts field), as the filters read and replace them. */
    public List<Illust> getList() {
        return getIllusts();
    }

    public void setList(List<Illust> list) {
        setIllusts(list);
    }
}
