package ceui.pixiv.actions;

import java.util.List;

/** Something that holds a list of tag names (null where it has none) of one user's bookmarks. */
public interface TagListHolder {
    List<String> tagNames();

    /** The user whose bookmark tags these are. */
    long getUserId();
}
