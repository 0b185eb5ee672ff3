package ceui.lisa.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import ceui.lisa.activities.Shaft;

/**
 * Static helpers around the settings and the app's context: saving the settings, toasts, the
 * clipboard, image URLs after the image host setting, and restarting the app.
 */
public final class SettingsSaver {

    private static final String TAG = "Shaft";

    private SettingsSaver() {
    }

    /** Writes settings as JSON to the app's preferences, where Shaft.onCreate reads them back. */
    public static void save(Settings settings) {
        if (settings == null || Shaft.sPreferences == null) {
            return;
        }
        Shaft.sPreferences.edit().putString(Shaft.SETTINGS_KEY, Shaft.sGson.toJson(settings)).apply();
    }

    /** Puts text on the clipboard; with showToast, says so in a toast. */
    public static void save(Context context, String text, boolean showToast) {
        copyToClipboard(context, text, showToast);
    }

    /** Same as {@link #copyToClipboard}. */
    public static void saveString(Context context, String text, boolean showToast) {
        copyToClipboard(context, text, showToast);
    }

    /** Same as {@link #copyToClipboard}. */
    public static void copy(Context context, String text, boolean showToast) {
        copyToClipboard(context, text, showToast);
    }

    /** Puts text (null as empty) on the clipboard; with showToast, shows the copied text. */
    public static void copyToClipboard(Context context, String text, boolean showToast) {
        String value = text == null ? "" : text;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(TAG, value));
        if (showToast) {
            showToast(value);
        }
    }

    /** The text on the clipboard, or "" when it holds none. */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /** A short toast of a string resource, from any thread. */
    public static void showToast(int resId) {
        showToast(Shaft.sContext.getString(resId));
    }

    /** A short toast of text, from any thread. */
    public static void showToast(CharSequence text) {
        Context context = Shaft.sContext;
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }

    /** Same as {@link #showToast(int)}. */
    public static void toast(int resId) {
        showToast(resId);
    }

    /** Writes a debug line to the log. */
    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** dp in pixels on this screen, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Shaft.sContext.getResources().getDisplayMetrics()));
    }

    /** The long argument key of args, or 0 when it is absent. */
    public static Long getLong(String key, Bundle args) {
        return args.getLong(key);
    }

    /**
     * url with its scheme and host replaced by the custom image host when the image host setting
     * asks for it (a host name keeps https; a base URL gives its own scheme, host and port).
     */
    public static String resolveUrl(String url) {
        Settings settings = Shaft.sSettings;
        if (TextUtils.isEmpty(url) || settings == null || settings.getImageHostMode() == 0
                || TextUtils.isEmpty(settings.getCustomImageHost())) {
            return url;
        }
        Uri source = Uri.parse(url);
        String host = settings.getCustomImageHost().trim();
        Uri base = Uri.parse(host.contains("://") ? host : "https://" + host);
        if (source.getScheme() == null || base.getAuthority() == null) {
            return url;
        }
        return source.buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build().toString();
    }

    /** The Glide model of an image URL: the resolved URL, sent with the Referer that the image host asks for. */
    public static GlideUrl getGlideUrl(String url) {
        String resolved = resolveUrl(url);
        return new GlideUrl(resolved, new LazyHeaders.Builder().addHeader("Referer", refererOf(resolved)).build());
    }

    /** The Referer that the image host of the resolved URL [resolved] asks for: its scheme and authority. */
    public static String refererOf(String resolved) {
        Uri uri = Uri.parse(resolved);
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
    }

    /** The address of the user's avatar: its largest size that the site sent, or null. */
    public static String avatarSource(app.network.response.Illust.User user) {
        java.util.Map<String, String> urls = user.getProfileImageUrls();
        if (urls == null) return null;
        for (String size : new String[]{"medium", "px_170x170", "px_50x50", "px_16x16"}) {
            if (urls.get(size) != null) return urls.get(size);
        }
        return null;
    }

    /** Starts the app afresh: its launcher activity in a new task, clearing the old one. */
    public static void restartApp() {
        Context context = Shaft.sContext;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
