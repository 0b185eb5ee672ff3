package app.util;

import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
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

    /** Opens url in the browser from fragment; nothing happens when no app can show it. */
    public static void openUrl(Fragment fragment, String url) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            // No browser on the device.
        }
    }
}
