package app.util;

import app.network.response.Illust;

/** Helpers of the binding layer for works. */
public final class AppUtils {
    private AppUtils() {
    }

    /** A work that stands only for a picture at url (so that a card can show it like a work's). */
    public static Illust createPlaceholderIllust(String url) {
        Illust illust = new Illust();
        illust.setImageUrls(new Illust.ImageUrls(url));
        return illust;
    }
}
