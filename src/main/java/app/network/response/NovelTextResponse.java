package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The web API's answer to a novel's text request: the text in the site's markup. */
public class NovelTextResponse implements Serializable {
    @SerializedName("novel_text")
    private String novelText;

    public NovelTextResponse() {
    }

    /** Null where the response had no text. */
    public String getNovelText() {
        return novelText;
    }
}
