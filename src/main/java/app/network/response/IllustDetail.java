package app.network.response;

import java.io.Serializable;

/** The web API's answer to an artwork's detail request: the artwork under "illust". */
public class IllustDetail implements Serializable {
    private Illust illust;

    public IllustDetail() {
    }

    public Illust getIllust() {
        return illust;
    }
}
