package language;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's language: a language tag kept in MMKV ("app_locale"; "app_locale_configured" once the
 * user has chosen, follow-system included) and applied through AppCompatDelegate.
 */
public final class LocaleManager {
    public static final Lazy<MMKV> storage = LazyKt.lazy(MMKV::defaultMMKV);

    private LocaleManager() {
    }

    /** The chosen locale; null when the app follows the system. */
    public static Locale getAppLocale() {
        String tag = storage.getValue().decodeString("app_locale", "");
        return TextUtils.isEmpty(tag) ? null : Locale.forLanguageTag(tag);
    }

    /** The locale that the app shows: the chosen one, else the system's. */
    public static Locale getCurrentLocale() {
        Locale locale = getAppLocale();
        if (locale != null) {
            return locale;
        }
        LocaleListCompat applied = AppCompatDelegate.getApplicationLocales();
        return applied.isEmpty() ? Locale.getDefault() : applied.get(0);
    }

    /** The name of a language tag in its own language. */
    public static String getDisplayName(String tag) {
        Locale locale = Locale.forLanguageTag(tag);
        return locale.getDisplayName(locale);
    }

    /** Keeps the choice (null: follow the system) and applies it to the app. */
    public static void setAppLocale(Locale locale) {
        storage.getValue().encode("app_locale", locale == null ? "" : locale.toLanguageTag());
        storage.getValue().encode("app_locale_configured", true);
        apply();
    }

    /** Applies the kept choice; Shaft.onCreate calls it at start. */
    public static void apply() {
        Locale locale = getAppLocale();
        AppCompatDelegate.setApplicationLocales(locale == null
                ? LocaleListCompat.getEmptyLocaleList()
                : LocaleListCompat.create(locale));
    }
}
