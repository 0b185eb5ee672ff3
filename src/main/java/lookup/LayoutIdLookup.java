/*
 * Builds, once when the class is initialized, a map from each layout's root tag to that layout's
 * one-based position in the name array. The static block fills the public map from the private
 * array before any caller can read it, so lookups need no setup call. A caller passes the tag
 * string that a bound root carries and gets the number back, or null from HashMap.get when the tag
 * is not in the table. The numbers come only from positions in the array, not from anything stored
 * with the names.
 */
package lookup;

import java.util.HashMap;
import java.util.Map;

/**
 * The layouts of ceui.lisa.DataBinderMapperImpl by the tag that their roots carry ("layout/name_0"),
 * each to the mapper's local layout number (1 to 124, in the order of its LAYOUT_ constants).
 */
public final class LayoutIdLookup {
    /** The layouts' names, the first being local layout number 1. */
    private static final String[] NAMES = {
            "activity_cover", "activity_fragment", "activity_image_detail", "activity_login",
            "activity_multi_view_pager", "activity_new_user", "activity_out_wake",
            "activity_user_v3", "activity_view_pager", "cell_item_pinned_tag",
            "cell_item_prime_tag", "cell_novel_actions", "cell_novel_caption", "cell_novel_header",
            "cell_novel_profile", "cell_novel_tags", "fragment_about", "fragment_base_list",
            "fragment_edit_account", "fragment_edit_file", "fragment_file_name", "fragment_holder",
            "fragment_illust", "fragment_image_detail", "fragment_image_detail_local",
            "fragment_left", "fragment_markdown", "fragment_month_rank", "fragment_nana7mi_usage",
            "fragment_new_center", "fragment_new_right", "fragment_new_search",
            "fragment_rank_picker", "fragment_rank_picker_page", "fragment_reader_settings",
            "fragment_recent_recommend", "fragment_rembg_model_download", "fragment_saf",
            "fragment_search", "fragment_settings_account", "fragment_settings_ai",
            "fragment_settings_appearance", "fragment_settings_bookmarks",
            "fragment_settings_browsing", "fragment_settings_data", "fragment_settings_download",
            "fragment_settings_experimental", "fragment_settings_hub", "fragment_settings_muzei",
            "fragment_settings_network", "fragment_settings_viewing", "fragment_user_info",
            "fragment_user_right", "fragment_user_v3_info", "fragment_version_history",
            "fragment_webview", "fragment_work_space", "fragment_year_rank", "item_big_read_button",
            "item_language_row", "item_loading", "item_progress", "item_rank_notice",
            "item_reader_annotation_row", "item_reader_bookmark_row", "item_reader_chapter_row",
            "item_reader_export_row", "item_reader_font_chip", "item_reader_search_hit_row",
            "item_reader_segment_option", "item_reader_series_row", "item_reader_setting_scroll",
            "item_reader_setting_segmented", "item_reader_setting_slider",
            "item_reader_setting_switch", "item_reader_theme_swatch", "item_release_timeline",
            "item_street_content", "item_street_rail", "item_street_rail_tag",
            "item_street_rail_work", "item_v3_section_label", "page_language_selection",
            "page_login", "recy_book_tag", "recy_card_illust", "recy_discover_tag",
            "recy_file_name", "recy_illust_detail", "recy_illust_stagger", "recy_manga_series",
            "recy_muted_tag", "recy_novel", "recy_novel_markers", "recy_novel_series_of_user",
            "recy_pinned_user", "recy_rank_illust_horizontal", "recy_rank_novel_horizontal",
            "recy_recmd_header", "recy_search_hint", "recy_select_tag", "recy_simple_user",
            "recy_single_line_text", "recy_single_line_text_new",
            "recy_single_line_text_with_delete", "recy_tag_grid", "recy_timeline_illust",
            "recy_user_preview", "recy_user_preview_horizontal", "recy_view_history",
            "section_reader_flip", "section_reader_image", "section_reader_screen",
            "section_reader_theme", "section_reader_typography", "sheet_comic_reader_settings",
            "sheet_reader_annotations", "sheet_reader_bookmarks", "sheet_reader_chapters",
            "sheet_reader_export", "sheet_reader_search_hits", "sheet_reader_series", "tag_item",
            "viewpager_with_tablayout"
    };

    /**
     * Sized at twice the name count so that, with HashMap's default load factor of 0.75, filling
     * it once never triggers a resize.
     */
    public static final Map<String, Integer> ids = new HashMap<>(NAMES.length * 2);

    static {
        // Walks the names in array order, so each name's index fixes its number; inserting a name
        // in the middle would shift every later number by one.
        for (int index = 0; index < NAMES.length; index++) {
            // Wraps the name in the root tag form and adds one because numbering starts at 1:
            // index 0, "activity_cover", becomes the key "layout/activity_cover_0" mapped to 1. A
            // name listed twice would keep only its later number, since put overwrites.
            ids.put("layout/" + NAMES[index] + "_0", index + 1);
        }
    }

    /**
     * Private, so the class only holds the static map and is never instantiated.
     */
    private LayoutIdLookup() {
    }
}
