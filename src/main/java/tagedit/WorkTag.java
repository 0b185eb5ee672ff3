package tagedit;

import androidx.annotation.Nullable;

/**
 * A tag of the work in the tag editor: its name, its translation where the site has one, and
 * whether the reader added it (it stands apart from the work's own tags and can be deleted).
 */
public final class WorkTag {
    @Nullable private final String name;
    @Nullable private final String translatedName;
    private final boolean excluded;

    public WorkTag(@Nullable String name, @Nullable String translatedName, boolean excluded) {
        this.name = name;
        this.translatedName = translatedName;
        this.excluded = excluded;
    }

    @Nullable
    public String name() {
        return name;
    }

    @Nullable
    public String translatedName() {
        return translatedName;
    }

    /** True for a tag that the reader added, which the editor shows with a delete mark. */
    public boolean isExcluded() {
        return excluded;
    }
}
