/*
 * Coroutine body whose behaviour is chosen by kind, each variant reacting to a change by updating
 * the IllustPageLoader it holds. Kind 0 reloads the loader. Kind 1 compares the new item count
 * with earlier ones and refreshes only on specific transitions. Any other kind resets and
 * refreshes the loader's step before updating its state. p builds a fresh job of the same kind for
 * a continuation, and i builds one and immediately runs its body through t with Unit.
 */
package app.bookmark;

import analytics.AnalyticsHolder;

import ceui.pixiv.db.mirror.MirrorRecord;
import ceui.pixiv.db.mirror.MirrorStore;

import app.internal.helpers.MultiTypeHolder;

public final class BookmarkRefreshJob extends bi.i
implements ki.p_2 {
    public final int kind;
    public final IllustPageLoader host;

    public BookmarkRefreshJob(IllustPageLoader illustPageLoader, kotlin.coroutines.Continuation continuation, int n10) {
        super(2, continuation);
        this.kind = n10;
        this.host = illustPageLoader;
    }

    @Override
    public final Object i(Object object, Object object2) {
        switch (this.kind) {
            default: {
                // The first argument is cast to the type expected for this kind, but p ignores it,
                // so only the continuation reaches the new job.
                int intValue = ((Number) object).intValue();
                BookmarkRefreshJob job = (BookmarkRefreshJob) this.p(intValue, (kotlin.coroutines.Continuation) object2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                job.t(unit);
                return unit;
            }
            case 1: {
                BookmarkRefreshJob job = (BookmarkRefreshJob) this.p((Integer) object, (kotlin.coroutines.Continuation) object2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                job.t(unit);
                return unit;
            }
            case 0: 
        }
        BookmarkRefreshJob job = (BookmarkRefreshJob) this.p((MirrorStore) object, (kotlin.coroutines.Continuation) object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.t(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object object, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            default: {
                return new BookmarkRefreshJob(this.host, continuation, 2);
            }
            case 1: {
                return new BookmarkRefreshJob(this.host, continuation, 1);
            }
            case 0: 
        }
        return new BookmarkRefreshJob(this.host, continuation, 0);
    }

    @Override
    public final Object t(Object object) {
        int n10 = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        IllustPageLoader illustPageLoader = this.host;
        switch (n10) {
            default: {
                vh.a_2.c(object);
                StepLevel stepLevel = illustPageLoader.step;
                // The step is reset before it is refreshed, and the loader's state is updated
                // last.
                stepLevel.reset();
                stepLevel.refresh();
                illustPageLoader.updateState();
                return unit;
            }
            case 1: {
                vh.a_2.c(object);
                illustPageLoader.updateState();
                StepLevel stepLevel = illustPageLoader.step;
                // Nothing happens while a load is in progress, after an error, or when the sort
                // source reports empty.
                if (!illustPageLoader.isLoading && illustPageLoader.pendingError == null
                        && !((MirrorStore) stepLevel.sortSource.kind.getValue()).isEmpty()) {
                    // Two baselines are used: previousTotal drives the empty and filled checks,
                    // and lastCount drives the growth check.
                    int previousTotal = ((Number) illustPageLoader.lastTotalItemCount.c()).intValue();
                    Integer count = (Integer) stepLevel.pageSource.kind.getValue();
                    if (count != null) {
                        int currentTotal = count;
                        Integer lastCount = illustPageLoader.lastCount;
                        // lastCount is overwritten before the checks, so each count is compared
                        // only with the one seen just before it. The first count cannot count as
                        // growth because lastCount is still null.
                        illustPageLoader.lastCount = count;
                        boolean grewAtTop = false;
                        // For example, a previousTotal of 5 with a count of 0 sets becameEmpty,
                        // and a previousTotal of 0 with a count of 3 sets becameFilled.
                        int becameEmpty = currentTotal == 0 && previousTotal > 0 ? 1 : 0;
                        int becameFilled = previousTotal == 0 && currentTotal > 0 ? 1 : 0;
                        // New items arrived while the list is scrolled to the top
                        if (lastCount != null && currentTotal > lastCount.intValue()) {
                            MirrorRecord record = (MirrorRecord) stepLevel.recordSource.kind.getValue();
                            // Growth from, say, 4 to 6 items counts only when a record exists, it
                            // reports success, and the list cannot scroll further upward.
                            if (record != null && record.succeeds() && !illustPageLoader.recyclerView.canScrollVertically(-1)) {
                                grewAtTop = true;
                            }
                        }
                        // Any one of the three transitions logs the screen and the counts, then
                        // refreshes the loader.
                        if (becameEmpty != 0 || becameFilled != 0 || grewAtTop) {
                            AnalyticsHolder.INSTANCE.logScreen("BookmarkLibrary");
                            MultiTypeHolder.Companion.logVerbose(count, previousTotal, grewAtTop);
                            illustPageLoader.refresh();
                        }
                    }
                }
                return unit;
            }
            case 0: 
        }
        vh.a_2.c(object);
        // Kind 0 only reloads and does not check counts or state.
        illustPageLoader.reload();
        return unit;
    }
}
