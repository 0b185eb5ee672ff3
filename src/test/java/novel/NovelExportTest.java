/*
 * Opens the novel export page with a title and a two-line text in its intent extras, exports that
 * text once as TXT and once as EPUB, and reads each file back. The export helper clicks the page's
 * root view, waits for the chooser, taps the row matching the format, and takes the file path from
 * the toast the page shows. The EPUB is opened as a zip and checked for its mimetype entry and for
 * one chapter with the title as heading and each line as a paragraph.
 */
package novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import ceui.lisa.activities.TemplateActivity;
import testsupport.TestSession;

/** The novel export page (小说导出) writes its novel as TXT or EPUB, the format picked in its chooser (b_2 case 7). */
@RunWith(RobolectricTestRunner.class)
public class NovelExportTest {

    /** Taps the page's button, picks [format] in the chooser, and returns the file the page reports. */
    private static File export(View page, String format) throws Exception {
        // Resetting the toasts first ensures that the path read later comes from this export, not
        // the previous one.
        ShadowToast.reset();
        page.performClick();
        // On the second export the first chooser is still the latest dialog, though closed, so
        // isShowing tells the new chooser apart.
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog chooser = ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        chooser.getWindow().getDecorView().findViewsWithText(rows, format, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches by case-insensitive substring, so the first match is taken.
        rows.get(0).performClick();
        TestSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!chooser.isShowing());
        return new File(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNovelIsExportedAsTxtAndAsEpubAndReadsBack() throws Exception {
        String text = "The post office closed at nine.\nThen one arrived with no address at all.";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "小说导出")
                .putExtra("title", "The Night Post")
                .putExtra("text", text);
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        NovelExportFragment page = (NovelExportFragment) activity.getSupportFragmentManager().getFragments().get(0);

        File txt = export(page.requireView(), "TXT");
        assertEquals("The Night Post.txt", txt.getName());
        // The TXT holds the text exactly as given, newline included, in UTF-8.
        assertEquals(text, new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8));

        File epub = export(page.requireView(), "EPUB");
        assertEquals("The Night Post.epub", epub.getName());
        try (ZipFile zip = new ZipFile(epub)) {
            assertEquals("application/epub+zip", new String(zip.getInputStream(zip.getEntry("mimetype")).readAllBytes(), StandardCharsets.UTF_8));
            String chapter = new String(zip.getInputStream(zip.getEntry("OEBPS/chapter1.xhtml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(chapter.contains("<h1>The Night Post</h1>"));
            // The single newline in the text yields two p elements joined by a newline.
            assertTrue(chapter.contains("<p>The post office closed at nine.</p>\n<p>Then one arrived with no address at all.</p>"));
        }
    }
}
