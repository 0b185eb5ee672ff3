package core;

import app.network.response.IllustPage;
import request.FilterRequest;

/**
 * The base of the app's page filters (app.media.MediaFilter): a step on each fetched page
 * (handle, none by default) and one on a request (apply). The three fields are the filter's
 * settings that its owner (SearchPageRequester) sets.
 */
public abstract class Lock {
    public int imageSocket;
    public int openLight;
    public boolean fileAtomic;

    /** The base's step on a fetched page: none. */
    public void handle(IllustPage page) {
    }

    public abstract FilterRequest apply(FilterRequest request);
}
