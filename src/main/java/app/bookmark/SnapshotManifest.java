package app.bookmark;

/** An action of the bookmark library's state without a value; kind 6 clears the search text. */
public final class SnapshotManifest {
    public final int kind;

    public SnapshotManifest(int kind) {
        this.kind = kind;
    }
}
