package ceui.pixiv.db.mirror;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The tags that a bookmark shelf is filtered by, and whether an item must carry all of them or
 * any one of them.
 */
public final class TagFilterState {

    private final List<String> tags;

    private final boolean matchAll;

    public TagFilterState(List<String> tags, boolean matchAll) {
        this.tags = Collections.unmodifiableList(new ArrayList<>(tags));
        this.matchAll = matchAll;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isMatchAll() {
        return matchAll;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagFilterState)) return false;
        TagFilterState other = (TagFilterState) o;
        return matchAll == other.matchAll && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tags, matchAll);
    }

    @Override
    public String toString() {
        return "TagFilterState(tags=" + tags + ", matchAll=" + matchAll + ")";
    }
}
