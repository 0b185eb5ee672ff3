package feed;

import java.util.List;

import label.LabelText;

/**
 * What a feed card shows: its label and the preview images (their URLs, first to third), any of
 * which may be missing.
 */
public final class FeedContent {
    private final LabelText label;
    private final List<String> tags;

    public FeedContent(LabelText label, List<String> tags) {
        this.label = label;
        this.tags = tags;
    }

    public LabelText getLabel() {
        return label;
    }

    /** The preview images' URLs; null or empty where the card has none. */
    public List<String> getTags() {
        return tags;
    }
}
