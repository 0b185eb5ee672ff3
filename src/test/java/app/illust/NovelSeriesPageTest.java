/*
 * Tests the novel series page against a local content server with user 1001 signed in and series
 * 8001 open. Two tests select both novels and download them as TXT or EPUB, then read every
 * written file to find a known passage of each novel. Another downloads all novels from the header
 * and then merges them into one TXT, checking the count of files and the order of the passages. A
 * further test toggles a row's bookmark button and checks the site's bookmark list through a
 * direct authorised request. Shared helpers open the series, answer the format dialog and locate
 * the export folder.
 */
package app.illust;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.download.format.DownloadFormat;
import app.download.format.DownloadFormatDialog;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.PixivApiHolder;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The novel series page (小说系列): select all novels, download them as TXT or EPUB, read the files
 * back; a row's bookmark button takes the bookmark back at the site, and a second tap adds it again.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelSeriesPageTest {

    /**
     * Passages from the two novels of series 8001, one per part; a download holds both only if
     * both novels were written.
     */
    private static final String PART_1 = "delivered every letter for forty years";
    private static final String PART_2 = "The reply took three weeks to leave the moon.";

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void downloadsTheSelectedNovelsAsTxt() throws Exception {
        StringBuilder all = new StringBuilder();
        // The two TXT files are read as UTF-8 and joined, so each passage may sit in either file.
        for (File f : downloadSeries(DownloadFormat.TXT, ".txt")) all.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        assertTrue(all.toString(), all.toString().contains(PART_1) && all.toString().contains(PART_2));
    }

    @Test
    public void downloadsTheSelectedNovelsAsEpub() throws Exception {
        StringBuilder all = new StringBuilder();
        for (File f : downloadSeries(DownloadFormat.EPUB, ".epub")) {
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(f))) {
                // Every entry is read to its end, but only .xhtml entries, which carry the chapter
                // text, are added to the result.
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    zip.transferTo(out);
                    if (e.getName().endsWith(".xhtml")) all.append(out.toString(StandardCharsets.UTF_8));
                }
            }
        }
        assertTrue(all.toString(), all.toString().contains(PART_1) && all.toString().contains(PART_2));
    }

    @Test
    public void theBookmarkButtonTakesTheBookmarkBack() throws Exception {
        TemplateActivity activity = openSeries();
        assertTrue(bookmarked(7002));
        // The row of "Moon Letters, Part 2" (7002): check box, cover, title and author, bookmark button.
        ViewGroup row = (ViewGroup) TestSession.find(activity.getWindow().getDecorView(), "Moon Letters, Part 2").getParent().getParent();
        // The bookmark button is the last child of the row, two parents above the title text;
        // selected means bookmarked.
        View button = row.getChildAt(row.getChildCount() - 1);
        assertTrue(button.isSelected());
        button.performClick();
        // The button is disabled while the request runs; waiting for it enabled and the site's
        // list changed means the request finished.
        TestSession.waitFor(() -> button.isEnabled() && !bookmarkedQuietly(7002));

        // A second tap on the same button bookmarks the novel again.
        button.performClick();
        TestSession.waitFor(() -> button.isEnabled() && bookmarkedQuietly(7002));
    }

    /** Signs Mira in and opens series 8001 once both its novels are listed. */
    private TemplateActivity openSeries() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        // Reset after the proxy change so the pages opened next talk to this server.
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "小说系列")
                .putExtra("series_id", 8001L);
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // Both titles must be shown before the series is returned, so callers can select or
        // download both novels.
        TestSession.waitFor(() -> TestSession.shows(root, "Moon Letters, Part 1") && TestSession.shows(root, "Moon Letters, Part 2"));
        return activity;
    }

    /** Whether the stand-in lists [novelId] among Mira's public novel bookmarks. */
    private boolean bookmarked(long novelId) throws java.io.IOException {
        // Asks the server directly for user 1001's public novel bookmarks with the current
        // session's token.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(content.baseUrl() + "v1/user/bookmarks/novel?user_id=1001&restrict=public")
                .header("Authorization", "Bearer " + session.SessionHolder.INSTANCE.currentSession().getAccessToken()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // The trailing comma keeps a longer id such as 70021 from matching 7002 in the raw
            // JSON.
            return response.body().string().contains("\"id\":" + novelId + ",");
        }
    }

    /**
     * Turns IOException into an AssertionError so the check can run inside a waitFor lambda.
     */
    private boolean bookmarkedQuietly(long novelId) {
        try {
            return bookmarked(novelId);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens series 8001, selects all its novels, downloads them in [format]; the written files ending in [ext]. */
    private File[] downloadSeries(DownloadFormat format, String ext) throws Exception {
        TemplateActivity activity = openSeries();
        View root = activity.getWindow().getDecorView();

        // Download mode brings up select all; after it, the action label carries the count 2
        // because both novels are selected.
        TestSession.find(root, activity.getString(R.string.series_download_action)).performClick();
        TestSession.waitFor(() -> TestSession.find(root, activity.getString(R.string.select_all)).isShown());
        TestSession.find(root, activity.getString(R.string.select_all)).performClick();
        String download = activity.getString(R.string.download_selected_count, 2);
        TestSession.waitFor(() -> TestSession.find(root, download) != null);
        TestSession.find(root, download).performClick();
        pickFormat(activity, format);

        // The page leaves selection mode once every file is written.
        TestSession.waitFor(1000, () -> TestSession.find(root, activity.getString(R.string.series_download_action)).isShown());
        // Only files with the requested extension are counted, and exactly two are expected, one
        // per novel.
        File[] files = exports(activity).listFiles((d, name) -> name.endsWith(ext));
        assertTrue(files != null && files.length == 2);
        return files;
    }

    @Test
    public void theHeadersDownloadAllWritesEachNovelAndMergeWritesOneFileInSeriesOrder() throws Exception {
        TemplateActivity activity = openSeries();
        View root = activity.getWindow().getDecorView();
        File dir = exports(activity);

        TestSession.find(root, activity.getString(R.string.series_download_all)).performClick();
        pickFormat(activity, DownloadFormat.TXT);
        // Counts every file in the export folder; download all must leave exactly two before the
        // merge adds a third.
        TestSession.waitFor(1000, () -> dir.list() != null && dir.list().length == 2);

        TestSession.find(root, activity.getString(R.string.series_merge)).performClick();
        pickFormat(activity, DownloadFormat.TXT);
        // The merged file is named after the series title with the TXT extension.
        File merged = new File(dir, "Moon Letters.txt");
        TestSession.waitFor(1000, () -> merged.exists() && text(merged).contains(PART_2));
        String text = text(merged);
        // Part 1's passage must come before part 2's, so the merge keeps the series order.
        assertTrue(text, text.indexOf(PART_1) >= 0 && text.indexOf(PART_1) < text.indexOf(PART_2));
    }

    /** Picks [format] in the page's format dialog. */
    private static void pickFormat(TemplateActivity activity, DownloadFormat format) throws InterruptedException {
        // The format dialog is a child of SeriesDownloadFragment, so that fragment is found first
        // among the activity's fragments.
        Fragment page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SeriesDownloadFragment).findFirst().get();
        // Clicks the list item at the enum's ordinal, so the dialog's items must follow the
        // DownloadFormat order.
        TestSession.waitFor(() -> page.getChildFragmentManager().findFragmentByTag(DownloadFormatDialog.TAG) != null);
        DialogFragment picker = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(DownloadFormatDialog.TAG);
        ((AlertDialog) picker.getDialog()).getListView().performItemClick(null, format.ordinal(), format.ordinal());
        // Removing the dialog at once keeps a later pickFormat call from finding this old one by
        // its tag.
        picker.dismissNow();
    }

    /** The folder that the novel files are written to. */
    private static File exports(TemplateActivity activity) {
        // Uses the external files folder when one exists, otherwise internal files, each with an
        // exports subfolder.
        return new File(activity.getExternalFilesDir(null) != null ? activity.getExternalFilesDir(null) : activity.getFilesDir(), "exports");
    }

    /**
     * Reads a whole file as UTF-8, turning IOException into an AssertionError so it works inside
     * waitFor lambdas.
     */
    private static String text(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
