package app.download2;

/**
 * A KeyedOption with a single shared constant, id 2 and key novel_spoiler_v1.
 */
public final class NovelSpoilerV1 extends KeyedOption {

    public NovelSpoilerV1(int id, String label) {
        super(id, label);
    }

    public static final NovelSpoilerV1 V1 = new NovelSpoilerV1(2, "novel_spoiler_v1");
}
