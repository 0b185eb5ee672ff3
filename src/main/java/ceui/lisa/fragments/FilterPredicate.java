package ceui.lisa.fragments;

import androidx.core.content.pm.ShortcutInfoCompat;

import java.util.function.Predicate;

/** A test chosen by kind; kind 4: the launcher shortcut is the search one (StartupTask 4). */
public final class FilterPredicate implements Predicate<Object> {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 4:
                return "search".equals(((ShortcutInfoCompat) value).getId());
            default:
                throw new IllegalStateException("No test of kind " + kind);
        }
    }
}
