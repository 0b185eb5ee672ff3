package app.network.response;

import java.io.Serializable;

import app.network.base.FeedItem;

/**
 * A comment of a work as the web API sends it, a feed row keyed by its id, with the user who
 * wrote it.
 */
public class FeedItemWithId implements FeedItem, Serializable {
    private long id;
    private Illust.User user;

    public FeedItemWithId() {
    }

    public FeedItemWithId(long id, Illust.User user) {
        this.id = id;
        this.user = user;
    }

    public long getId() {
        return id;
    }

    public Illust.User getUser() {
        return user;
    }

    @Override
    public Object key() {
        return id;
    }
}
