package reader;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.room.util.DBUtil;

import app.reader.page.PageRecyclerView;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.database.AppDatabase;
import ceui.pixiv.api.PixivApiHolder;
import highlights.HighlightStore;
import novel.Novel;
import standin.content.ContentServer;
import testsupport.TestSession;

/** A novel opened as the novel page's button opens it: its text, fetched from the stand-in, is shown parsed. */
@RunWith(RobolectricTestRunner.class)
public class NovelReaderTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    /** Opens the novel text page of novel [id] as the novel page's button does, signed in at the stand-in. */
    private TemplateActivity openNovel(int id) throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "小说正文")
                .putExtra("novel id", id);
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        return activity;
    }

    /** The reader's list of novel [id], once it holds the novel's items. */
    private PageRecyclerView openNovelList(int id) throws Exception {
        ReaderFragment reader = (ReaderFragment) openNovel(id).getSupportFragmentManager().getFragments().get(0);
        TestSession.waitFor(() -> reader.getPageList() != null && reader.getPageList().getAdapter() != null);
        return (PageRecyclerView) reader.getPageList();
    }

    /** Makes the list's window shorter than a line of text, and waits for the new height. */
    private static void showLessThanALine(PageRecyclerView list) throws InterruptedException {
        int height = list.getPaddingTop() + list.getPaddingBottom() + 10;
        list.getLayoutParams().height = height;
        list.requestLayout();
        TestSession.waitFor(() -> list.getHeight() == height);
    }

    /** Whether the first item that the list shows holds [text]. */
    private static boolean firstShown(PageRecyclerView list, String text) {
        View first = list.getLayoutManager().findViewByPosition(
                ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        return first != null && TestSession.shows(first, text);
    }

    @Test
    public void theNovelTextPageShowsTheNovelsParagraphs() throws Exception {
        TemplateActivity activity = openNovel(7001);
        View root = activity.getWindow().getDecorView();
        // The [newpage] tag splits the text: the paragraph after it is an item of its own.
        TestSession.waitFor(() -> TestSession.shows(root, "Then one arrived with no address at all.")
                && TestSession.shows(root, "He turned it over. On the back, in small careful letters: \"To whoever is still awake.\""));
    }

    @Test
    public void aJumpToPageTwoShowsTheTextAfterThePageBreak() throws Exception {
        PageRecyclerView list = openNovelList(7001);
        // A window that shows less than a line, so that page 2 is out of sight.
        showLessThanALine(list);
        // What a "Go to page 2" button ([jump:2]) hands on.
        list.getOnJumpTap().invoke(2);
        TestSession.waitFor(() -> firstShown(list, "He turned it over. On the back, in small careful letters: \"To whoever is still awake.\""));
    }

    @Test
    public void aTapOnTheTextOpensTheChaptersAndAPickedOneIsShown() throws Exception {
        PageRecyclerView list = openNovelList(7002);
        ReaderFragment reader = (ReaderFragment) ((androidx.fragment.app.FragmentActivity) list.getContext()).getSupportFragmentManager().getFragments().get(0);
        // A window that shows less than a line, so that the chapter is out of sight.
        showLessThanALine(list);
        // What a tap on the text hands on.
        list.getOnCenterTap().invoke();
        TestSession.waitFor(() -> reader.getChildFragmentManager().findFragmentByTag(sheets.TocSheet.TAG) != null);
        sheets.TocSheet sheet = (sheets.TocSheet) reader.getChildFragmentManager().findFragmentByTag(sheets.TocSheet.TAG);
        TestSession.waitFor(() -> sheet.getBinding() != null && sheet.getBinding().recyclerView.getChildCount() == 1);
        sheet.getBinding().recyclerView.getChildAt(0).performClick();
        TestSession.waitFor(() -> firstShown(list, "Three weeks"));
    }

    @Test
    public void anImageOfTheTextShowsItsWorkAndATapOpensItInTheViewer() throws Exception {
        // Novel 7003 shows work 5007 ([pixivimage:5007]); the text's response carries its addresses.
        PageRecyclerView list = openNovelList(7003);
        TestSession.waitFor(() -> imageOf(list) != null);
        imageOf(list).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ceui.lisa.activities.ImageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(java.util.List.of(content.baseUrl() + "img/illust/5007/p0_large.png"), next.getStringArrayListExtra("pages"));
    }

    /** The first image that the list shows, or null. */
    private static android.widget.ImageView imageOf(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.ImageView) return (android.widget.ImageView) child;
            if (child instanceof android.view.ViewGroup) {
                android.widget.ImageView found = imageOf((android.view.ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theThemeButtonSwitchesToTheNightThemeWhichTheNextReaderKeeps() throws Exception {
        PageRecyclerView list = openNovelList(7001);
        assertEquals(0xFFFFFFFF, background(list));
        ReaderFragment reader = (ReaderFragment) ((androidx.fragment.app.FragmentActivity) list.getContext()).getSupportFragmentManager().getFragments().get(0);
        android.widget.TextView button = reader.getMenuPanel().binding.themeButton;
        button.performClick();
        TestSession.waitFor(() -> background(list) == 0xFF1E1E1E);
        assertEquals("Night", button.getText().toString());

        PageRecyclerView next = openNovelList(7002);
        TestSession.waitFor(() -> background(next) == 0xFF1E1E1E);
    }

    @Test
    public void theTextSizeSetInTheSettingsSheetIsShownAndKeptForTheNextReader() throws Exception {
        PageRecyclerView list = openNovelList(7001);
        TestSession.waitFor(() -> firstText(list) != null);
        float before = firstText(list).getTextSize();
        ReaderFragment reader = (ReaderFragment) ((androidx.fragment.app.FragmentActivity) list.getContext()).getSupportFragmentManager().getFragments().get(0);
        TestSession.find(reader.requireView(), "Aa").performClick();
        TestSession.waitFor(() -> reader.getChildFragmentManager().findFragmentByTag("ReaderSettingsSheet") != null);
        ReaderSettingsSheet sheet = (ReaderSettingsSheet) reader.getChildFragmentManager().findFragmentByTag("ReaderSettingsSheet");
        app.databinding.ValueSliderBinding size = sheet.getBinding().linkSetting;
        assertEquals("Text size", size.labelText.getText().toString());
        // 12 sp at the start of the bar, a step a sp: 24 sp.
        size.seekBar.setProgress(12);
        assertEquals("24", size.valueText.getText().toString());
        TestSession.waitFor(() -> firstText(list) != null && firstText(list).getTextSize() == before * 24 / 18);

        PageRecyclerView next = openNovelList(7002);
        TestSession.waitFor(() -> firstText(next) != null && firstText(next).getTextSize() == before * 24 / 18);
    }

    @After
    public void keepTheDefaultTextSize() {
        comic.ComicReaderSettings.prefs().edit().remove("r_font_size").apply();
    }

    /** The first text item that the reader's list shows. */
    private static TextView firstText(PageRecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().length() > 20) return (TextView) child;
        }
        return null;
    }

    private static int background(PageRecyclerView list) {
        return ((android.graphics.drawable.ColorDrawable) list.getBackground()).getColor();
    }

    @Test
    public void aHighlightSavedFromTheReaderIsListedInTheNextReadersAnnotations() throws Exception {
        PageRecyclerView list = openNovelList(7001);
        // What the selection's action mode reports, then its menu entry tapped.
        list.getOnSelectionChanged().invoke(4, 11, "postman");
        list.getOnSelectionMenuAction().invoke(list.getSelectionMenuEntries().get(0).getFirst());
        TestSession.waitFor(() -> new HighlightStore(RuntimeEnvironment.getApplication(), 7001).all().size() == 1);

        // The next reader reads the store anew from its file.
        ReaderFragment again = (ReaderFragment) openNovel(7001).getSupportFragmentManager().getFragments().get(0);
        TestSession.waitFor(() -> again.getAnnotations().getValue().size() == 1);
        TestSession.find(again.requireView(), "Highlights").performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        sheets.AnnotationsSheet sheet = (sheets.AnnotationsSheet) again.getChildFragmentManager().findFragmentByTag(sheets.AnnotationsSheet.TAG);
        TestSession.waitFor(() -> sheet.getBinding().count.getText().toString().equals("1 annotations"));
        ceui.lisa.fragments.SheetListAdapter rows = (ceui.lisa.fragments.SheetListAdapter) sheet.getBinding().list.getAdapter();
        assertEquals("postman", ((sheets.ReaderAnnotation) rows.getItems().get(0)).getExcerpt());
    }

    /** The works of type 1 (novels) in the browsing history, by this test's own query. */
    private static java.util.List<Long> novelHistory(AppDatabase db) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            java.util.List<Long> ids = new java.util.ArrayList<>();
            try (androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT illustID FROM illust_table WHERE type = ?")) {
                statement.bindLong(1, 1);
                while (statement.step()) ids.add(statement.getLong(0));
            }
            return ids;
        });
    }

    @Test
    public void theNovelPageKeepsTheNovelInTheHistoryAcrossARestart() throws Exception {
        AppDatabase db = TestSession.restartDatabase();
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        // The novel as a list row hands it on (MultiCallback): the whole novel as "content".
        Novel novel = Shaft.sGson.fromJson("{\"id\":7001,\"title\":\"The Night Post\"}", Novel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "小说详情")
                .putExtra("content", novel);
        Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible();
        TestSession.waitFor(() -> novelHistory(db).contains(7001L));

        assertEquals(java.util.List.of(7001L), novelHistory(TestSession.restartDatabase()));
    }
}
