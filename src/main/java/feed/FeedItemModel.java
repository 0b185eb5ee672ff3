package feed;

/** A feed card's model, as its binding (RoundImageBinding) reads it. */
public final class FeedItemModel {
    public final FeedContent content;

    public FeedItemModel(FeedContent content) {
        this.content = content;
    }
}
