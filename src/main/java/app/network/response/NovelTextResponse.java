package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

import readerdata.ImageEntry;
import readerdata.LinkImage;
import readerdata.ReaderContent;

/** The web API's answer to a novel's text request: the text in the site's markup. */
public class NovelTextResponse implements Serializable {
    @SerializedName("novel_text")
    private String novelText;

    /** The works that the text's [pixivimage] tags show, and the images uploaded with it ([uploadedimage]). */
    @SerializedName("illusts")
    private Map<String, ImageEntry> illusts;

    @SerializedName("images")
    private Map<String, LinkImage> images;

    public NovelTextResponse() {
    }

    /** Null where the response had no text. */
    public String getNovelText() {
        return novelText;
    }

    /** The text's images, where androidx.room.a0_2 case 25 looks them up. */
    public ReaderContent getContent() {
        return new ReaderContent(illusts, images);
    }
}
