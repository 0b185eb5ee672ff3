package app.bookmark;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ceui.pixiv.db.mirror.TagFilterState;

/** The tag filter of a bookmark shelf: its current state and the changes the screen makes. */
public final class TagFilter {

    /** The current filter; it starts with no tags, matching any. */
    public final MutableLiveData<TagFilterState> state =
            new MutableLiveData<>(new TagFilterState(Collections.<String>emptyList(), false));

    private TagFilterState current() {
        TagFilterState value = state.getValue();
        return value != null ? value : new TagFilterState(Collections.<String>emptyList(), false);
    }

    /** Switches between matching all tags and matching any. */
    public void toggleMode() {
        TagFilterState value = current();
        state.setValue(new TagFilterState(value.getTags(), !value.isMatchAll()));
    }

    /** Adds [tag] to the filter, or removes it when it is set already. */
    public void toggleTag(String tag) {
        TagFilterState value = current();
        List<String> tags = new ArrayList<>(value.getTags());
        if (!tags.remove(tag)) {
            tags.add(tag);
        }
        state.setValue(new TagFilterState(tags, value.isMatchAll()));
    }
}
