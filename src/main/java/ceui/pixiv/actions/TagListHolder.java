package ceui.pixiv.actions;

import java.util.List;

/** Something that holds a list of tag names (null where it has none). */
public interface TagListHolder {
    List<String> tagNames();
}
