package ceui.lisa.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's in-memory lookup tables. {@code map}: the muted tags in force, by tag name, each with
 * its stored tag (JSON of tag_mute_table); the media filter reads it.
 */
public final class LookupTables {

    public static final HashMap<String, Object> map = new HashMap<>();

    /** Entries kept for the profile edit screen's token refresh. */
    public static final HashMap<String, Object> entries = new HashMap<>();

    /** The words kept for look-up, newest first (app.task2.TaskRunnable kind 16 adds one). */
    private static final ArrayList<String> words = new ArrayList<>();

    private LookupTables() {
    }

    /** Puts the tag called name into force with its stored value, or takes it out (not enabled, or no value). */
    public static synchronized void update(String name, Object value, boolean enabled) {
        if (enabled && value != null) {
            map.put(name, value);
        } else {
            map.remove(name);
        }
    }

    public static void add(int index, String word) {
        synchronized (words) {
            words.add(index, word);
        }
    }
}
