package app.bookmark;

import app.callbacks.SuspendTaskRunner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.List;

import ceui.pixiv.db.mirror.BookmarkRow;
import ceui.pixiv.db.mirror.MirrorDaoImpl;
import ceui.pixiv.db.mirror.MirrorStore;
import ceui.pixiv.db.mirror.TransactionHelper;
import illust.SelectionBackCallback;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import search.SortAction;

/**
 * The state of the local bookmark library: what it shows (sortSource, a MirrorStore), how many
 * rows the shelf holds (pageSource) and the shelf's sync record (recordSource), read from the
 * bookmark mirror; dispatch() applies the screen's actions to it.
 */
public final class StepLevel {

    /** One observed value of the library. */
    public static final class Source {
        public final MutableStateFlow kind;

        Source(Object initial) {
            this.kind = StateFlowKt.MutableStateFlow(initial);
        }
    }

    public final Source sortSource;
    public final Source pageSource = new Source(null);
    public final Source recordSource = new Source(null);
    public final List<BookmarkRow> rows = new ArrayList<>();
    private final MirrorDaoImpl dao;

    public StepLevel(MirrorDaoImpl dao, String shelfKey) {
        this.dao = dao;
        this.sortSource = new Source(new MirrorStore(shelfKey, TransactionHelper.BOOKMARK_NEWEST, "", System.nanoTime()));
    }

    public MirrorStore store() {
        return (MirrorStore) sortSource.kind.getValue();
    }

    /** Applies an action; true when what the library shows changed. */
    public boolean dispatch(Object action) {
        MirrorStore s = store();
        MirrorStore next = s;
        if (action instanceof SortAction && ((SortAction) action).kind == 17) {
            next = new MirrorStore(s.getShelfKey(), (TransactionHelper) ((SortAction) action).value, s.getQuery(), s.getSeed());
        } else if (action instanceof SelectionBackCallback && ((SelectionBackCallback) action).kind == 3) {
            // RANDOM already: a new shuffle; otherwise switch to RANDOM.
            long seed = ((SelectionBackCallback) action).flag ? System.nanoTime() : s.getSeed();
            next = new MirrorStore(s.getShelfKey(), TransactionHelper.RANDOM, s.getQuery(), seed);
        } else if (action instanceof SnapshotManifest && ((SnapshotManifest) action).kind == 6) {
            next = new MirrorStore(s.getShelfKey(), s.getSort(), "", s.getSeed());
        } else if (action instanceof CharSequence) {
            next = new MirrorStore(s.getShelfKey(), s.getSort(), action.toString().trim(), s.getSeed());
        }
        if (next.equals(s)) {
            return false;
        }
        sortSource.kind.setValue(next);
        return true;
    }

    /** Forgets the rows loaded so far. */
    public void reset() {
        rows.clear();
    }

    /** Reads the shelf's row count and sync record again. */
    public void refresh() {
        String key = store().getShelfKey();
        pageSource.kind.setValue(key.isEmpty() ? 0 : dao.countByKey(key));
        recordSource.kind.setValue(key.isEmpty() ? null : dao.findByKey(key));
    }

    /**
     * Loads the page of 60 rows at offset in the current sort and adds it to rows: the query of
     * SuspendTaskRunner kind 28 (the offset is its label), which logs each page under "BookmarkLibrary".
     */
    @SuppressWarnings("unchecked")
    public List<BookmarkRow> load(int offset) throws InterruptedException {
        List<BookmarkRow> page = (List<BookmarkRow>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new SuspendTaskRunner(28, store(), offset));
        rows.addAll(page);
        return page;
    }
}
