package app.shortcut;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

/** One launcher shortcut to add: what ShortcutStore.pushShortcut builds it from. */
public final class ShortcutEntry {
    public Context context;
    public String id;
    public CharSequence label;
    public CharSequence longLabel;
    public IconCompat icon;
    public Intent[] intents;
}
