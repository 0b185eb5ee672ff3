package app.network.response;

import java.io.Serializable;

/** A link row of a feed page as the web API sends it: its title (the URL travels beside it). */
public class LinkItem implements Serializable {
    private String title;

    public LinkItem() {
    }

    /** Null where the site gave none. */
    public String getTitle() {
        return title;
    }
}
