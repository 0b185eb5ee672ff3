package app.network.response;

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
}
