/*
 * Exercises the bookmark library screen under Robolectric against a local content server started
 * per test. The first test writes rows straight into bookmark_mirror_table for user 42's public
 * illustration shelf, opens the page and reads its first row and state line while switching the
 * sort and searching. The second test points the API at a path that answers 404, checks the
 * failure bookkeeping on the shelf's MirrorRecord, then restores the base URL and presses Resync.
 * Helpers open the fragment, pick a bar button by index and read the first row's text.
 */
package app.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.database.AppDatabase;
import ceui.pixiv.api.PixivApiHolder;
import ceui.pixiv.db.mirror.BookmarkShelf;
import ceui.pixiv.db.mirror.ContentType;
import ceui.pixiv.db.mirror.MirrorDatabase;
import ceui.pixiv.db.mirror.MirrorRecord;
import ceui.pixiv.db.mirror.Visibility;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The local bookmark library (BookmarkLibrary) lists the signed-in user's shelf of the bookmark
 * mirror in its sort; opening it syncs the user's shelves from the site.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkLibraryTest {

    /**
     * Started on a free port (0) for each test instance and stopped in stop(), so every test gets
     * a fresh server.
     */
    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    /**
     * Hosts the page by name in TemplateActivity and drives it through setup and visible, so its
     * views exist before the test reads them; the cast holds only while the first fragment is the
     * library page.
     */
    private static IllustPageLoader open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "BookmarkLibrary");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        return (IllustPageLoader) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Returns child number button of the page root's first child; the tests use index 1 for the
     * oldest-first sort and index 4 for Resync.
     */
    private static android.view.View bar(IllustPageLoader page, int button) {
        return ((android.view.ViewGroup) ((android.view.ViewGroup) page.requireView()).getChildAt(0)).getChildAt(button);
    }

    /**
     * Yields an empty string while position 0 has no laid-out row, so the waitFor predicates
     * return false instead of failing on null.
     */
    private static String first(IllustPageLoader page) {
        TextView row = (TextView) page.recyclerView.getLayoutManager().findViewByPosition(0);
        return row == null ? "" : row.getText().toString();
    }

    @Test
    public void theShelfIsListedInThePickedSortAndByTheSearchText() throws Exception {
        TestSession.signIn(42, "t");
        // The shelf key ties the inserted rows to user 42's public illustration shelf, the one the
        // signed-in user's page lists.
        String key = new BookmarkShelf(42, ContentType.ILLUST, Visibility.PUBLIC).getKey();
        String[] titles = {"Harbour", "Night train", "Forest"};
        // Rows go in as Harbour, Night train, Forest, each binding the key, an id of 100 + i, the
        // value i + 1, the title and its lower-cased copy; the later search for NIGHT matches
        // Night train.
        for (int i = 0; i < titles.length; i++) {
            AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO bookmark_mirror_table VALUES (?, ?, 42, 0, 0, ?, '{}', ?, 1, 'a', 'illust', 1, 1, 1, 1.0, 0,"
                            + " 0, 0, 0, 1700000000000, 0, 0, 0, 1, 0, 0, 0, ?, 0, 0)",
                    new Object[]{key, 100 + i, i + 1, titles[i], titles[i].toLowerCase()});
        }
        // The site answers user 42's sync with an error: the rows stay.
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        // Reset after the proxy change, before the page opens and starts its sync.
        PixivApiHolder.INSTANCE.reset();
        IllustPageLoader page = open();

        // Newest bookmark first, then the switch to the oldest first.
        TestSession.waitFor(() -> first(page).startsWith("Forest"));
        // The state line leads with the row count, 3 here, because the failed sync leaves the
        // inserted rows in place.
        TestSession.waitFor(() -> page.binding.state.getText().toString().startsWith("3 bookmarks"));
        bar(page, 1).performClick();
        TestSession.waitFor(() -> first(page).startsWith("Harbour"));

        page.binding.input.setText("NIGHT");
        // Both the total of 1 and the first row are checked, so a list still showing all three
        // rows cannot pass.
        TestSession.waitFor(() -> page.lastTotalItemCount.c().equals(1) && first(page).startsWith("Night train"));
        // Typing a search keeps the sort picked through button 1.
        assertEquals("BOOKMARK_OLDEST", page.step.store().currentSort().name());
    }

    @Test
    public void aSyncListsTheSitesBookmarksAndAFailedPageIsRecorded() throws Exception {
        TestSession.signInAsMira(content);
        String key = new BookmarkShelf(1001, ContentType.ILLUST, Visibility.PUBLIC).getKey();
        // A base URL where the site answers nothing: the first page fails.
        Shaft.sSettings.setAppApiProxy(content.baseUrl() + "gone/");
        PixivApiHolder.INSTANCE.reset();
        IllustPageLoader page = open();
        // The 404 from the gone/ path leaves zero rows and puts the failure reason in the state
        // line.
        TestSession.waitFor(() -> page.binding.state.getText().toString().matches("0 bookmarks .* sync failed: .*404.*"));
        MirrorRecord failed = MirrorDatabase.dao().findByKey(key);
        // One failed first page counts one failure, stores no next-page URL and sets a cool-down
        // that ends in the future.
        assertEquals(1, failed.getConsecutiveFailures());
        assertNull(failed.getNextUrl());
        assertTrue(failed.getCooldownUntil() > System.currentTimeMillis());

        // The site again: Resync starts the shelves anew, past the cool-down; Mira's public work is listed.
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        // Resync runs even though the cool-down set above has not yet ended.
        bar(page, 4).performClick();
        TestSession.waitFor(() -> page.binding.state.getText().toString().equals("1 bookmarks · BOOKMARK_NEWEST · showing 1")
                && first(page).startsWith("Cat on the Roof — Mira Sato"));
        MirrorRecord synced = MirrorDatabase.dao().findByKey(key);
        // After this sync finishes the record is at phase 2 and reports success.
        assertEquals(2, synced.getPhase());
        assertTrue(synced.succeeds());
        // Her private work and her novel go to their shelves.
        TestSession.waitFor(() -> MirrorDatabase.dao().countByKey(new BookmarkShelf(1001, ContentType.ILLUST, Visibility.PRIVATE).getKey()) == 1
                && MirrorDatabase.dao().countByKey(new BookmarkShelf(1001, ContentType.NOVEL, Visibility.PUBLIC).getKey()) == 1);
    }
}
