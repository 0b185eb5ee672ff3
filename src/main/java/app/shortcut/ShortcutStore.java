package app.shortcut;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.List;

/** The app's launcher shortcuts, through ShortcutManagerCompat. */
public final class ShortcutStore {
    private ShortcutStore() {
    }

    /** The app's dynamic shortcuts now on the launcher. */
    public static List<ShortcutInfoCompat> getShortcuts(Context context) {
        return ShortcutManagerCompat.getDynamicShortcuts(context);
    }

    /** Adds (or updates) the shortcut described by entry. */
    public static void pushShortcut(Context context, ShortcutEntry entry) {
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(entry.context, entry.id)
                .setShortLabel(entry.label)
                .setLongLabel(entry.longLabel)
                .setIcon(entry.icon)
                .setIntents(entry.intents)
                .build();
        ShortcutManagerCompat.pushDynamicShortcut(context, info);
    }
}
