package label;

/** A title with an optional subtitle, as a card shows them. */
public final class LabelText {
    private final String title;
    private final String subtitle;

    public LabelText(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    /** Null where the label has none. */
    public String getSubtitle() {
        return subtitle;
    }
}
