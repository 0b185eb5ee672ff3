/*
 * Runs BookmarkMarker.markIllustBookmarks on one IllustPage as a one-argument block. j makes a
 * fresh instance bound to the given continuation and at once calls t with Unit. t passes that
 * value to vh.a_2.c and then returns the marker's result for the stored page.
 */
package app.borrow;

import app.network.response.IllustPage;

public final class RenewLoadSuspendLambda extends bi.i implements ki.l_2 {
    public final int classId;
    public final IllustPage page;

    public RenewLoadSuspendLambda(IllustPage page, kotlin.coroutines.Continuation continuation, int classId) {
        super(1, continuation);
        this.classId = classId;
        this.page = page;
    }

    @Override
    public final Object j(Object obj) {
        int classId = this.classId;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        // Id 0 stays 0 and any other id becomes 1. Both ids then take the same path in t, so the
        // id does not change the result.
        switch (classId) {
            case 0:
                return new RenewLoadSuspendLambda(page, continuation, 0).t(kotlin.Unit.INSTANCE);
            default:
                return new RenewLoadSuspendLambda(page, continuation, 1).t(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object t(Object obj) {
        switch (this.classId) {
            case 0:
                vh.a_2.c(obj);
                return BookmarkMarker.INSTANCE.markIllustBookmarks(page);
            default:
                vh.a_2.c(obj);
                return BookmarkMarker.INSTANCE.markIllustBookmarks(page);
        }
    }
}
