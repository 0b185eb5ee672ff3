/*
 * Binding for an app settings screen that hands the views of each setting row to its base class
 * and keeps a static table from layout view IDs to slot numbers. Pending work is tracked in one
 * flag word that is read and written only under synchronized(this). d0 sets the word and then
 * calls i0, b0 reports whether any bit is set, and Y clears it, so b0 stays true from a d0 call
 * until the next Y. g0 never changes the word, which leaves d0 as the only method in this class
 * that sets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import c1.c_2;

import ceui.pixiv.pshaft.R;

public final class AppSettingsBinding extends SettingsBindingBase2 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Slots run from 1 to 37 with none reused. Toolbar, toolbar title, scroll view and parent
        // linear layout take 1 to 4. After that, each setting row ID is followed directly by the
        // ID of its value view, for example theme_mode_rela at 5 and theme_mode at 6.
        // muzei_settings_rela at 37 is the only row with no value view entry after it.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.toolbar_title, 2);
        viewIds.put(R.id.scroll_view, 3);
        viewIds.put(R.id.parent_linear, 4);
        viewIds.put(R.id.theme_mode_rela, 5);
        viewIds.put(R.id.theme_mode, 6);
        viewIds.put(R.id.color_select_rela, 7);
        viewIds.put(R.id.color_select, 8);
        viewIds.put(R.id.tag_translation_color_rela, 9);
        viewIds.put(R.id.tag_translation_color, 10);
        viewIds.put(R.id.app_language_rela, 11);
        viewIds.put(R.id.app_language, 12);
        viewIds.put(R.id.navigation_init_position_rela, 13);
        viewIds.put(R.id.navigation_init_position, 14);
        viewIds.put(R.id.bottom_bar_order_rela, 15);
        viewIds.put(R.id.order_select, 16);
        // Here the row ID is followed by order_select rather than by an ID named after the row, so
        // the row and its value view do not share a name stem.
        viewIds.put(R.id.main_view_r18_rela, 17);
        viewIds.put(R.id.main_view_r18, 18);
        viewIds.put(R.id.tablet_split_screen_rela, 19);
        viewIds.put(R.id.tablet_split_screen, 20);
        viewIds.put(R.id.line_count_rela, 21);
        viewIds.put(R.id.line_count, 22);
        viewIds.put(R.id.layout_mode_rela, 23);
        viewIds.put(R.id.layout_mode, 24);
        viewIds.put(R.id.show_novel_card_tags_rela, 25);
        viewIds.put(R.id.show_novel_card_tags, 26);
        viewIds.put(R.id.show_novel_card_tag_translations_rela, 27);
        viewIds.put(R.id.show_novel_card_tag_translations, 28);
        viewIds.put(R.id.collapse_novel_card_tags_rela, 29);
        viewIds.put(R.id.collapse_novel_card_tags, 30);
        viewIds.put(R.id.widget_refresh_interval_rela, 31);
        viewIds.put(R.id.widget_refresh_interval, 32);
        viewIds.put(R.id.widget_hide_bookmark_button_rela, 33);
        viewIds.put(R.id.widget_hide_bookmark_button, 34);
        viewIds.put(R.id.widget_hide_refresh_button_rela, 35);
        viewIds.put(R.id.widget_hide_refresh_button, 36);
        // The final row has no value-view slot after it, which matches the constructor taking
        // muzeiSettingsRela but no matching value view.
        viewIds.put(R.id.muzei_settings_rela, 37);
    }

    /**
     * The parameters are in alphabetical order by name and carry 33 views, from appLanguage
     * through widgetRefreshIntervalRela. They all go to the base class in that same order.
     * Toolbar, toolbar title, scroll view and parent linear appear in viewIds but are not among
     * these parameters.
     */
    public AppSettingsBinding(c_2 bindingComponent, View view, 
            TextView appLanguage, RelativeLayout appLanguageRela, 
            RelativeLayout bottomBarOrderRela, SwitchCompat collapseNovelCardTags, 
            RelativeLayout collapseNovelCardTagsRela, TextView colorSelect, 
            RelativeLayout colorSelectRela, TextView layoutMode, 
            RelativeLayout layoutModeRela, TextView lineCount, 
            RelativeLayout lineCountRela, SwitchCompat mainViewR18, 
            RelativeLayout mainViewR18Rela, RelativeLayout muzeiSettingsRela, 
            TextView navigationInitPosition, RelativeLayout navigationInitPositionRela, 
            TextView orderSelect, SwitchCompat showNovelCardTagTranslations, 
            RelativeLayout showNovelCardTagTranslationsRela, SwitchCompat showNovelCardTags, 
            RelativeLayout showNovelCardTagsRela, SwitchCompat tabletSplitScreen, 
            RelativeLayout tabletSplitScreenRela, TextView tagTranslationColor, 
            RelativeLayout tagTranslationColorRela, TextView themeMode, 
            RelativeLayout themeModeRela, SwitchCompat widgetHideBookmarkButton, 
            RelativeLayout widgetHideBookmarkButtonRela, SwitchCompat widgetHideRefreshButton, 
            RelativeLayout widgetHideRefreshButtonRela, TextView widgetRefreshInterval, 
            RelativeLayout widgetRefreshIntervalRela) {
        // The call is purely positional. Several neighbouring parameters share a type, such as two
        // RelativeLayouts in a row, so a reordered argument still compiles but binds the wrong
        // view.
        super(bindingComponent, view, appLanguage, appLanguageRela, bottomBarOrderRela, collapseNovelCardTags, 
                collapseNovelCardTagsRela, colorSelect, colorSelectRela, layoutMode, layoutModeRela, 
                lineCount, lineCountRela, mainViewR18, mainViewR18Rela, muzeiSettingsRela, 
                navigationInitPosition, navigationInitPositionRela, orderSelect, showNovelCardTagTranslations, 
                showNovelCardTagTranslationsRela, showNovelCardTags, showNovelCardTagsRela, tabletSplitScreen, 
                tabletSplitScreenRela, tagTranslationColor, tagTranslationColorRela, themeMode, themeModeRela, 
                widgetHideBookmarkButton, widgetHideBookmarkButtonRela, widgetHideRefreshButton, 
                widgetHideRefreshButtonRela, widgetRefreshInterval, widgetRefreshIntervalRela);
    }

    /**
     * Sets the whole word to zero while holding the lock, so a b0 call that follows returns false
     * until d0 runs again.
     */
    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Reads the word under the same lock the writers use, and any nonzero bit counts as pending.
     */
    @Override
    public final boolean b0() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Replaces the word with 1 instead of ORing into it. The lock is released before i0 is called,
     * so i0 runs without this object's monitor held.
     */
    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        i0();
    }

    /**
     * Returns false for every index and leaves dirtyFlags untouched.
     */
    @Override
    public final boolean g0(int index, Object obj) {
        return false;
    }
}
