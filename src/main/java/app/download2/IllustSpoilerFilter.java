package app.download2;

/** The spoiler word list of artworks. */
public final class IllustSpoilerFilter extends KeyedOption {

    public IllustSpoilerFilter(int id, String label) {
        super(id, label);
    }

    /** Shared instance with id 1 and the key illust_spoiler_v1. */
    public static final IllustSpoilerFilter V1 = new IllustSpoilerFilter(1, "illust_spoiler_v1");
}
