/*
 * Handles long presses on a novel cell in a NovelListFragment. The constructor's argument order
 * fixes the mode: (owner, source) gives mode 1, which opens a tag-selection sheet; (source, owner)
 * gives mode 0, which opens the item menu. The return value tells Android whether the long click
 * was consumed.
 */
package app.download2;

import android.view.HapticFeedbackConstants;
import android.view.View;

import app.ai.upscale.CommonHelpers;
import app.network.base.FeedCell;
import callbacks.DispatchLambda;

import java.util.ArrayList;
import java.util.List;

import app.network.response.Illust;
import novel.Novel;
import works.NovelListFragment;

public final class ExportLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final NovelListFragment owner;
    public final FeedCell source;

    /**
     * Owner first selects mode 1, the tag sheet.
     */
    public ExportLongClickListener(NovelListFragment owner, FeedCell source) {
        this.mode = 1;
        this.owner = owner;
        this.source = source;
    }

    public final boolean showItemMenu(View view) {
        NovelBookmarkState itemHost = (NovelBookmarkState) source.getItem();
        boolean handled = false;
        // With no item bound, the method returns false so the long press is not consumed and no
        // haptic feedback fires.
        if (itemHost != null) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            NovelListFragment fragment = owner;
            // The menu gets an ItemMenuAction with code 0 and a DispatchLambda with code 14 that
            // carries the same item.
            ItemMenu.show(fragment, itemHost, new ItemMenuAction(fragment, 0), new DispatchLambda(fragment, 14, itemHost));
            handled = true;
        }
        return handled;
    }

    public final boolean showTagSheet(View view) {
        Novel item = ((NovelBookmarkState) source.requireItem()).getNovel();
        // The long novel id is narrowed to int before it is passed to the sheet.
        int id = (int) item.getId();
        List list = item.getTags();
        // A null tag list is treated as empty, so a novel with no tags still opens the sheet with
        // zero labels.
        Iterable iterable = (Iterable) (list == null ? kotlin.collections.CollectionsKt.emptyList() : list);
        ArrayList labelList = new ArrayList<>();
        for (Illust.Tag labelText : (Iterable<Illust.Tag>) iterable) {
            String name = labelText.getName();
            // Tags without a name are skipped rather than shown as blank labels.
            if (name != null) {
                labelList.add(name);
            }
        }
        String[] labels = (String[]) labelList.toArray(new String[0]);
        CommonHelpers.showSelectTagSheet(this.owner, id, "novel", labels);
        // The tag path always consumes the click, even when there are no labels.
        return true;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                return this.showItemMenu(view);
            default:
                return this.showTagSheet(view);
        }
    }

    /**
     * Source first selects mode 0, the item menu.
     */
    public ExportLongClickListener(FeedCell source, NovelListFragment owner) {
        this.mode = 0;
        this.source = source;
        this.owner = owner;
    }
}
