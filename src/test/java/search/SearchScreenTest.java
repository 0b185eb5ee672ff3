/*
 * Exercises the search box, the novel search and the search screen's filters through Robolectric,
 * with the app's API pointed at a local ContentServer and a session signed in through TestSession.
 * The box test types a keyword, checks the search_table row and the started search, then reopens
 * the box and taps the history entry. The filter tests open SearchActivity on its novel tab for
 * "moon" and open the filter sheet from the toolbar. They find each dialog by its tag in the
 * sheet's child fragment manager, pick rows by list position, confirm with OK, and check which of
 * the two Moon Letters parts stays listed.
 */
package search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.database.Cursor;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.database.AppDatabase;
import ceui.pixiv.api.PixivApiHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/** The novel search; the search page as the launcher shortcut opens it, the search box: a keyword typed there is kept in the history and lists the stand-in's works that carry it. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    /**
     * Port 0 lets the system pick a free port, and every URL is taken from baseUrl().
     */
    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    /**
     * This is a depth-first search. It returns the item count of the first RecyclerView with a
     * non-zero count, so an empty list is passed over in favour of later siblings, and it returns
     * 0 when no list has items.
     */
    private static int count(View view) {
        // A list with no adapter yet counts as empty, so the polling callers keep waiting instead
        // of failing.
        if (view instanceof RecyclerView) return ((RecyclerView) view).getAdapter() == null ? 0 : ((RecyclerView) view).getAdapter().getItemCount();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int n = count(((ViewGroup) view).getChildAt(i));
                if (n > 0) return n;
            }
        }
        return 0;
    }

    @Test
    public void aKeywordTypedInTheBoxListsTheWorksThatCarryItAndStaysInTheHistory() throws Exception {
        // The proxy is set and the API holder reset before signing in; every test here repeats
        // these three steps.
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "搜索");
        TemplateActivity box = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        EditText input = box.findViewById(ceui.pixiv.pshaft.R.id.search_input);
        input.setText("town");
        // IME_ACTION_SEARCH triggers the box's search action as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The started search is taken now and launched after the database check.
        Intent next = Shadows.shadowOf(box).getNextStartedActivity();
        // The keyword is read straight from search_table, so it must already be stored right after
        // the action.
        try (Cursor row = AppDatabase.getInstance(box).getOpenHelper().getReadableDatabase()
                .query("SELECT keyword FROM search_table")) {
            row.moveToFirst();
            assertEquals("town", row.getString(0));
        }
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, next).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // The three works tagged "town" in the stand-in's data, the newest first.
        TestSession.waitFor(() -> count(root) == 3 && TestSession.shows(root, "Two Cats"));

        // The box opened again lists the keyword once it takes focus; a tap searches it again.
        TemplateActivity again = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        View boxAgain = again.findViewById(ceui.pixiv.pshaft.R.id.search_input);
        // Clearing focus first makes requestFocus a real change of focus, even if the box already
        // held focus after setup.
        boxAgain.clearFocus();
        boxAgain.requestFocus();
        ceui.lisa.fragments.SearchFragment page = (ceui.lisa.fragments.SearchFragment) again.getSupportFragmentManager().getFragments().get(0);
        // baseBind is cast to SearchBinding to reach the container that holds the history entries.
        ViewGroup history = ((app.databinding.SearchBinding) page.baseBind).categoryContainer;
        // Exactly one child is expected: the keyword from the first search, stored once.
        TestSession.waitFor(() -> history.getChildCount() == 1 && TestSession.shows(history, "town"));
        history.getChildAt(0).performClick();
        // Tapping the entry starts a search carrying the keyword as the keyword extra.
        assertEquals("town", Shadows.shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
    }

    /** The novel search for keyword, as Mira, opened as TemplateActivity opens it. */
    private View openNovelSearch(String keyword) throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "小说搜索").putExtra("keyword", keyword);
        return Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get().getWindow().getDecorView();
    }

    @Test
    public void theNovelSearchListsTheNovelsOfAKeyword() throws Exception {
        // The novel search receives its keyword as an intent extra instead of through the box.
        View root = openNovelSearch("moon");
        // The two novels tagged "moon" in the stand-in's data.
        TestSession.waitFor(() -> count(root) == 2 && TestSession.shows(root, "Moon Letters, Part 1"));
    }

    @Test
    public void theFiltersBookmarkRangeAppliedOnTheSearchScreenNarrowsItsNovels() throws Exception {
        ceui.lisa.activities.SearchActivity activity = searchMoonNovels();
        app.search.FilterHostFragment sheet = bookmarkRanges(activity);
        // "300–499", the third preset after "unlimited".
        pickRange(sheet, 3);
        // The sheet's Bookmarks row shows the picked range before OK applies it.
        TestSession.waitFor(() -> TestSession.shows(sheet.requireView(), "Bookmarks: 300–499"));
        applyAndSeeOnlyPartOne(activity, sheet);
    }

    /** The list's Custom row asks the range (app.search.SearchDialogFragment); bounds typed the wrong way round are swapped. */
    @Test
    public void aCustomBookmarkRangeIsAskedAndItsBoundsPutInOrder() throws Exception {
        ceui.lisa.activities.SearchActivity activity = searchMoonNovels();
        app.search.FilterHostFragment sheet = bookmarkRanges(activity);
        // Custom, after "unlimited" and the seven presets.
        pickRange(sheet, 8);
        // 350 and 300 are typed into the dialog's two fields, and the row is expected to read
        // 300–350, with the smaller value first.
        app.search.SearchDialogFragment range = (app.search.SearchDialogFragment) opened(sheet, "v3_filter_bookmark_custom");
        ((android.widget.EditText) range.getBinding().getSeventhView()).setText("350");
        ((android.widget.EditText) range.getBinding().getSixthView()).setText("300");
        TestSession.find(range.requireView(), "OK").performClick();
        TestSession.waitFor(() -> TestSession.shows(sheet.requireView(), "Bookmarks: 300–350"));
        // 300–350 keeps part 1 at 320 bookmarks and drops part 2 at 280.
        applyAndSeeOnlyPartOne(activity, sheet);
    }

    /** The Date row's Custom range (FilterDialog, then DateFilterFragment's date picker) bounds the novels by the day posted. */
    @Test
    public void aCustomDateRangeLeavesOutTheNovelsPostedBeforeIt() throws Exception {
        ceui.lisa.activities.SearchActivity activity = searchMoonNovels();
        app.search.FilterHostFragment sheet = filters(activity);
        TestSession.find(sheet.requireView(), "Date").performClick();
        ((androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment) opened(sheet, "v3_filter_duration"))
                .getDialog()).getListView().performItemClick(null, 6, 6);
        // Row 6 of the duration list, passed as both position and id, leads to the range dialog
        // under its own tag.
        androidx.fragment.app.DialogFragment range = (androidx.fragment.app.DialogFragment) opened(sheet, "v3_filter_date_range");
        TestSession.waitFor(() -> range.getDialog() != null && range.getDialog().isShowing());
        // The start, picked in its date picker.
        TestSession.find(range.getDialog().getWindow().getDecorView(), "-").performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 9 is October and the start becomes 2026-10-10, the
        // date the label below shows.
        picker.updateDate(2026, 9, 10);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Pending main-looper work runs before the range dialog's OK is pressed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) range.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Nothing follows the dash because only a start was set.
        TestSession.waitFor(() -> TestSession.shows(sheet.requireView(), "Date: 2026-10-10–"));
        View root = activity.getWindow().getDecorView();
        // With a start of 10-10, part 1 (10-01) falls outside and part 2 (10-15) stays.
        TestSession.find(sheet.requireView(), "OK").performClick();
        // Part 1 was posted on 2026-10-01, part 2 on 2026-10-15.
        TestSession.waitFor(() -> !TestSession.shows(root, "Moon Letters, Part 1") && TestSession.shows(root, "Moon Letters, Part 2"));
    }

    /** The Tool row's other filters (SearchFilterDialog): R-18 only leaves out the stand-in's novels, none of which is restricted. */
    @Test
    public void theOtherFiltersR18OnlyLeavesOutTheUnrestrictedNovels() throws Exception {
        ceui.lisa.activities.SearchActivity activity = searchMoonNovels();
        app.search.FilterHostFragment sheet = filters(activity);
        TestSession.find(sheet.requireView(), "Tool").performClick();
        View other = opened(sheet, "v3_filter_other").requireView();
        // The option is toggled on its row and the dialog confirmed with its own button before the
        // sheet's OK.
        other.findViewById(ceui.pixiv.pshaft.R.id.row_r18_only).performClick();
        other.findViewById(ceui.pixiv.pshaft.R.id.btn_confirm).performClick();
        // Main-looper work from the confirm runs before the sheet's OK.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        TestSession.find(sheet.requireView(), "OK").performClick();
        TestSession.waitFor(() -> !TestSession.shows(root, "Moon Letters, Part 1") && !TestSession.shows(root, "Moon Letters, Part 2"));
    }

    /** The novel tab of the search for "moon", signed in, with both parts of Moon Letters listed. */
    private ceui.lisa.activities.SearchActivity searchMoonNovels() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        // The "key word" extra, which contains a space, supplies the keyword, and index 1 selects
        // the novel tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ceui.lisa.activities.SearchActivity.class)
                .putExtra("key word", "moon").putExtra("index", 1);
        ceui.lisa.activities.SearchActivity activity = Robolectric.buildActivity(ceui.lisa.activities.SearchActivity.class, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // Both parts must be listed first, so that a part missing later shows the filter's effect.
        TestSession.waitFor(() -> TestSession.shows(root, "Moon Letters, Part 1") && TestSession.shows(root, "Moon Letters, Part 2"));
        return activity;
    }

    /** Opens the toolbar's filter sheet. */
    private static app.search.FilterHostFragment filters(ceui.lisa.activities.SearchActivity activity) throws Exception {
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(ceui.pixiv.pshaft.R.id.toolbar)).getMenu()
                .performIdentifierAction(ceui.pixiv.pshaft.R.id.search_filters, 0);
        // The toolbar action adds the sheet under the tag FilterHostFragment, which this wait
        // polls for.
        TestSession.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("FilterHostFragment") != null);
        return (app.search.FilterHostFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterHostFragment");
    }

    /** Opens the filter sheet and its bookmark ranges. */
    private static app.search.FilterHostFragment bookmarkRanges(ceui.lisa.activities.SearchActivity activity) throws Exception {
        app.search.FilterHostFragment sheet = filters(activity);
        TestSession.find(sheet.requireView(), "Bookmarks").performClick();
        // Waiting here lets pickRange find the range list dialog without waiting itself.
        opened(sheet, "v3_filter_bookmark");
        return sheet;
    }

    /** The dialog that the sheet shows under tag, once it is there. */
    private static androidx.fragment.app.Fragment opened(app.search.FilterHostFragment sheet, String tag) throws Exception {
        // The sheet adds its dialogs through its child fragment manager, so they are looked up
        // there by tag.
        TestSession.waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag(tag) != null);
        return sheet.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * row is a list position: 0 is unlimited, 1 to 7 are the presets and 8 is Custom, as the
     * callers count them.
     */
    private static void pickRange(app.search.FilterHostFragment sheet, int row) {
        android.widget.ListView ranges = ((androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment)
                sheet.getChildFragmentManager().findFragmentByTag("v3_filter_bookmark")).getDialog()).getListView();
        // The position is passed as the id as well, and no view is needed.
        ranges.performItemClick(null, row, row);
    }

    private static void applyAndSeeOnlyPartOne(ceui.lisa.activities.SearchActivity activity, app.search.FilterHostFragment sheet) throws Exception {
        View root = activity.getWindow().getDecorView();
        // OK applies the sheet's filters to the search shown behind it.
        TestSession.find(sheet.requireView(), "OK").performClick();
        // Part 1 has 320 bookmarks at the stand-in, part 2 has 280.
        TestSession.waitFor(() -> !TestSession.shows(root, "Moon Letters, Part 2") && TestSession.shows(root, "Moon Letters, Part 1"));
    }

    @Test
    public void aNovelSearchForAWithheldWordShowsTheNotice() throws Exception {
        // The word of the asset withheld_words.txt, typed in full-width capitals with a space.
        View root = openNovelSearch("ＷＩＴＨ held");
        // The notice quotes the keyword exactly as typed, full-width letters and space included,
        // in curly quotes.
        TestSession.waitFor(() -> TestSession.shows(root, "Some results for “ＷＩＴＨ held” are withheld"));
    }
}
