/*
 * No-argument action bound to an IllustPageLoader, with kind choosing what c does. Kinds 0 and 3
 * open the bookmark filter sheet. Kind 1 toggles the sort between the oldest and newest bookmarks.
 * Kind 2 dispatches a selection action flagged with whether the current sort is random. Any other
 * kind clears the input text and dispatches a snapshot action. A dispatched action refreshes the
 * loader only when dispatch returns true.
 */
package app.bookmark;

import androidx.fragment.app.Fragment;

import ceui.pixiv.db.mirror.MirrorStore;
import ceui.pixiv.db.mirror.TransactionHelper;

import illust.SelectionBackCallback;

import java.util.List;

import search.SortAction;

public final class SpinnerSelectListener implements ki.a_2 {
    public final int kind;
    public final IllustPageLoader host;

    public SpinnerSelectListener(IllustPageLoader illustPageLoader, int n10) {
        this.kind = n10;
        this.host = illustPageLoader;
    }

    @Override
    public final Object c() {
        int n10 = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        IllustPageLoader illustPageLoader = this.host;
        switch (n10) {
            default: {
                // The input is cleared before dispatching, whether or not dispatch reports a
                // change.
                illustPageLoader.binding.input.setText("");
                // n10 is reused as a flag: 1 when dispatch returned true, 0 otherwise.
                n10 = illustPageLoader.step.dispatch(new SnapshotManifest(6)) ? 1 : 0;
                if (n10 != 0) {
                    illustPageLoader.refresh();
                }
                return unit;
            }
            case 3: {
                List list = BookmarkFilterSheet.OPTIONS;
                Fragment activity = illustPageLoader.activity;
                // Only show the sheet if it is not already attached
                if (activity.getChildFragmentManager().findFragmentByTag("BookmarkFilterSheet") == null) {
                    new BookmarkFilterSheet().show(activity.getChildFragmentManager(), "BookmarkFilterSheet");
                }
                return unit;
            }
            case 2: {
                StepLevel stepLevel = illustPageLoader.step;
                TransactionHelper transactionHelper = ((MirrorStore) stepLevel.sortSource.kind.getValue()).currentSort();
                // random is true only when the current sort is RANDOM.
                boolean random = transactionHelper == TransactionHelper.RANDOM;
                n10 = stepLevel.dispatch(new SelectionBackCallback(3, random)) ? 1 : 0;
                if (n10 != 0) {
                    illustPageLoader.refresh();
                }
                return unit;
            }
            case 1: {
                StepLevel stepLevel = illustPageLoader.step;
                TransactionHelper transactionHelper = ((MirrorStore) stepLevel.sortSource.kind.getValue()).currentSort();
                TransactionHelper oldest = TransactionHelper.BOOKMARK_OLDEST;
                // Any sort other than oldest, such as newest or random, switches to oldest; only
                // oldest switches back to newest.
                transactionHelper = transactionHelper == oldest ? TransactionHelper.BOOKMARK_NEWEST : oldest;
                SortAction sortAction = new SortAction(17, transactionHelper);
                n10 = stepLevel.dispatch(sortAction) ? 1 : 0;
                if (n10 != 0) {
                    illustPageLoader.refresh();
                }
                return unit;
            }
            case 0: 
        }
        // Kind 0 leaves the switch and reaches this code, so it behaves exactly like kind 3.
        List list = BookmarkFilterSheet.OPTIONS;
        Fragment activity = illustPageLoader.activity;
        // Only show the sheet if it is not already attached
        if (activity.getChildFragmentManager().findFragmentByTag("BookmarkFilterSheet") == null) {
            new BookmarkFilterSheet().show(activity.getChildFragmentManager(), "BookmarkFilterSheet");
        }
        return unit;
    }
}
