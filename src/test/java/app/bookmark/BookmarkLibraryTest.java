package app.bookmark;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.database.AppDatabase;
import ceui.pixiv.db.mirror.BookmarkShelf;
import ceui.pixiv.db.mirror.ContentType;
import ceui.pixiv.db.mirror.Visibility;
import testsupport.TestSession;

/** The local bookmark library (BookmarkLibrary) lists the signed-in user's shelf of the bookmark mirror in its sort. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkLibraryTest {

    private static String first(IllustPageLoader page) {
        TextView row = (TextView) page.recyclerView.getLayoutManager().findViewByPosition(0);
        return row == null ? "" : row.getText().toString();
    }

    @Test
    public void theShelfIsListedInThePickedSortAndByTheSearchText() throws Exception {
        TestSession.signIn(42, "t");
        String key = new BookmarkShelf(42, ContentType.ILLUST, Visibility.PUBLIC).getKey();
        String[] titles = {"Harbour", "Night train", "Forest"};
        for (int i = 0; i < titles.length; i++) {
            AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO bookmark_mirror_table VALUES (?, ?, 42, 0, 0, ?, '{}', ?, 1, 'a', 'illust', 1, 1, 1, 1.0, 0,"
                            + " 0, 0, 0, 1700000000000, 0, 0, 0, 1, 0, 0, 0, ?, 0, 0)",
                    new Object[]{key, 100 + i, i + 1, titles[i], titles[i].toLowerCase()});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "BookmarkLibrary");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        IllustPageLoader page = (IllustPageLoader) activity.getSupportFragmentManager().getFragments().get(0);

        // Newest bookmark first, then the switch to the oldest first.
        TestSession.waitFor(() -> first(page).startsWith("Forest"));
        TestSession.waitFor(() -> page.binding.state.getText().toString().startsWith("3 bookmarks"));
        ((Button) ((android.view.ViewGroup) ((android.view.ViewGroup) page.requireView()).getChildAt(0)).getChildAt(1)).performClick();
        TestSession.waitFor(() -> first(page).startsWith("Harbour"));

        page.binding.input.setText("NIGHT");
        TestSession.waitFor(() -> page.lastTotalItemCount.c().equals(1) && first(page).startsWith("Night train"));
        assertEquals("BOOKMARK_OLDEST", page.step.store().currentSort().name());
    }
}
