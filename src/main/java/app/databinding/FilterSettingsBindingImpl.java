/*
 * Provides the concrete binding for a settings screen made of switches, text rows and the
 * RelativeLayout rows around them. A static table pairs each view id with a slot number. Four
 * overrides keep one long of dirty state under the instance lock: d0 marks it, b0 reports it and Y
 * clears it. The constructor passes its 41 views straight to SettingsBinding. It does not call d0,
 * so mDirtyFlags stays 0 until d0 runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class FilterSettingsBindingImpl extends SettingsBinding {

    /**
     * Maps 46 view ids to slot numbers 1 to 46, one number per id, with no gaps or repeats. This
     * class never reads the table itself.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Left at its default of 0, so b0 returns false until d0 sets it to 1, and Y puts it back to
     * 0. Every override that touches it does so while holding this instance's lock.
     */
    public long mDirtyFlags;

    static {
        // The table starts with the toolbar, scroll and parent ids. After that, each setting's row
        // id comes directly before its control id; for example, save_history_rela is 7 and
        // save_history is 8.
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.toolbar, 1);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.toolbar_title, 2);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.scroll_view, 3);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.parent_linear, 4);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.auto_refresh_home_feed_rela, 5);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.auto_refresh_home_feed, 6);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.save_history_rela, 7);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.save_history, 8);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.cloud_history_sync_rela, 9);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.cloud_history_sync, 10);
        // No control id follows clear_cloud_history_rela, and the constructor takes only the
        // RelativeLayout for this row.
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.clear_cloud_history_rela, 11);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.filter_comment_rela, 12);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.filter_comment, 13);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.r18_filter_default_enable_rela, 14);
        // This text id sits between its row and its switch. Like toolbar, toolbar_title,
        // scroll_view and parent_linear, it has no constructor parameter.
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.r18_filter_default_enable_text, 15);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.r18_filter_default_enable, 16);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.delete_ai_illust_rela, 17);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.delete_ai_illust, 18);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.ai_block_strength_rela, 19);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.ai_block_strength, 20);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.ai_block_exempt_rela, 21);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.ai_block_exempt, 22);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.filter_rank_bookmarked_rela, 23);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.filter_rank_bookmarked, 24);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.novel_filter_min_text_length_rela, 25);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.novel_filter_min_text_length, 26);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.novel_filter_max_text_length_rela, 27);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.novel_filter_max_text_length, 28);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.novel_filter_max_tag_name_length_rela, 29);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.novel_filter_max_tag_name_length, 30);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.search_filter_rela, 31);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.search_filter, 32);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.search_popular_default_rela, 33);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.search_popular_default, 34);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.search_default_sort_type_rela, 35);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.search_default_sort_type, 36);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.search_exit_confirm_rela, 37);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.search_exit_confirm, 38);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.feed_back_to_top_fab_rela, 39);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.feed_back_to_top_fab, 40);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.delete_star_illust_rela, 41);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.delete_star_illust, 42);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.synonym_dict_enable_rela, 43);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.synonym_dict_enable, 44);
        // The synonym entries break the row-then-control order: the entry container takes 45 and
        // its row id takes 46.
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.synonym_dict_entry_container, 45);
        sViewsWithIds.put(ceui.pixiv.pshaft.R.id.synonym_dict_rela, 46);
    }

    /**
     * Clears the flags inside the lock. A concurrent d0 therefore either runs first and is wiped,
     * or runs after and stays set.
     */
    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so any earlier bits become exactly 1. i0 is called after the lock
     * is released, so it runs without this instance's monitor held.
     */
    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        i0();
    }

    /**
     * Returns false for every field id and object, so no field change marks the flags here.
     */
    @Override
    public final boolean g0(int localFieldId, Object object) {
        return false;
    }

    /**
     * The parameters come in alphabetical order of their names, not in the slot order of
     * sViewsWithIds, and are forwarded in that same order. Many of them share a type (TextView,
     * SwitchCompat or RelativeLayout), so a swapped pair compiles but binds the wrong view.
     */
    public FilterSettingsBindingImpl(c1.c_2 bindingComponent, View root, TextView aiBlockExempt,
            RelativeLayout aiBlockExemptRela, TextView aiBlockStrength, RelativeLayout aiBlockStrengthRela,
            SwitchCompat autoRefreshHomeFeed, RelativeLayout autoRefreshHomeFeedRela,
            RelativeLayout clearCloudHistoryRela, SwitchCompat cloudHistorySync,
            RelativeLayout cloudHistorySyncRela, SwitchCompat deleteAiIllust, RelativeLayout deleteAiIllustRela,
            SwitchCompat deleteStarIllust, RelativeLayout deleteStarIllustRela, SwitchCompat feedBackToTopFab,
            RelativeLayout feedBackToTopFabRela, SwitchCompat filterComment, RelativeLayout filterCommentRela,
            SwitchCompat filterRankBookmarked, RelativeLayout filterRankBookmarkedRela,
            TextView novelFilterMaxTagNameLength, RelativeLayout novelFilterMaxTagNameLengthRela,
            TextView novelFilterMaxTextLength, RelativeLayout novelFilterMaxTextLengthRela,
            TextView novelFilterMinTextLength, RelativeLayout novelFilterMinTextLengthRela,
            SwitchCompat r18FilterDefaultEnable, RelativeLayout r18FilterDefaultEnableRela,
            SwitchCompat saveHistory, RelativeLayout saveHistoryRela, TextView searchDefaultSortType,
            RelativeLayout searchDefaultSortTypeRela, SwitchCompat searchExitConfirm,
            RelativeLayout searchExitConfirmRela, TextView searchFilter, RelativeLayout searchFilterRela,
            SwitchCompat searchPopularDefault, RelativeLayout searchPopularDefaultRela,
            SwitchCompat synonymDictEnable, RelativeLayout synonymDictEnableRela,
            LinearLayout synonymDictEntryContainer, RelativeLayout synonymDictRela) {
        super(bindingComponent, root, aiBlockExempt, aiBlockExemptRela, aiBlockStrength, aiBlockStrengthRela,
                autoRefreshHomeFeed, autoRefreshHomeFeedRela, clearCloudHistoryRela, cloudHistorySync,
                cloudHistorySyncRela, deleteAiIllust, deleteAiIllustRela, deleteStarIllust, deleteStarIllustRela,
                feedBackToTopFab, feedBackToTopFabRela, filterComment, filterCommentRela, filterRankBookmarked,
                filterRankBookmarkedRela, novelFilterMaxTagNameLength, novelFilterMaxTagNameLengthRela,
                novelFilterMaxTextLength, novelFilterMaxTextLengthRela, novelFilterMinTextLength,
                novelFilterMinTextLengthRela, r18FilterDefaultEnable, r18FilterDefaultEnableRela, saveHistory,
                saveHistoryRela, searchDefaultSortType, searchDefaultSortTypeRela, searchExitConfirm,
                searchExitConfirmRela, searchFilter, searchFilterRela, searchPopularDefault,
                searchPopularDefaultRela, synonymDictEnable, synonymDictEnableRela, synonymDictEntryContainer,
                synonymDictRela);
    }
}
