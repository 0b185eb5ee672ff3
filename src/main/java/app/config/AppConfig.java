package app.config;

import android.graphics.Bitmap;

import app.headers.HeaderValue;

/** The image viewer's settings: the bitmap config that tiles are decoded to, boxed in a HeaderValue. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public Object bitmapConfig = new HeaderValue(Bitmap.Config.ARGB_8888);

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
