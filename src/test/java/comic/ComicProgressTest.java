/*
 * Opens the comic reader for work 5006 through TemplateActivity, signed in against a local
 * ContentServer, and checks what carries over between readers. A page turn, the menu toggle that
 * reverses tap direction, or the page-number switch in the settings sheet is changed in one
 * reader. A second reader for the same work is then opened to see the change kept. Page text and
 * images load asynchronously, so each check polls. stop() clears the kept page-number setting.
 */
package comic;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.PixivApiHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The comic reader shows the page turned to, keeps it and opens the work there next time; its
 * settings sheet's values are kept and shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComicProgressTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
        // Removes the c_page_num preference so a test that switches the page number off does not
        // leave it off for the next test.
        ComicReaderSettings.prefs().remove("c_page_num");
    }

    /**
     * Each call builds a new activity, so a second open() acts as the next session of the same
     * work; the reader is the activity's first fragment.
     */
    private static ComicReaderFragment open(long illustId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "漫画阅读")
                .putExtra("illust id", (int) illustId);
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        return (ComicReaderFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static String pageText(ComicReaderFragment reader) {
        return reader.getBinding().getPageText().getText().toString();
    }

    /** Signs Mira in and opens "Factory Line" (5006, four pages) once the reader has loaded it. */
    private ComicReaderFragment openFactoryLine() throws Exception {
        // The proxy is set and the holder reset before signing in, so the session and the reader's
        // calls go to the local server.
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        ComicReaderFragment reader = open(5006);
        // 4 P is the page text once the four-page work has loaded; waiting for it means later
        // turns act on a loaded work.
        TestSession.waitFor(() -> pageText(reader).equals("4 P"));
        return reader;
    }

    @Test
    public void theReaderGoesOnFromTheKeptPage() throws Exception {
        ComicReaderFragment reader = openFactoryLine();
        reader.turnPage(true);
        reader.turnPage(true);
        // Two forward turns move from the first page to the third; the kept value is zero-based,
        // so savedPage reads 2.
        TestSession.waitFor(() -> ComicProgress.savedPage(RuntimeEnvironment.getApplication(), 5006) == 2);

        ComicReaderFragment again = open(5006);
        // The new reader resumes at kept index 2, which shows as 3 / 4.
        TestSession.waitFor(() -> pageText(again).equals("3 / 4"));
    }

    @Test
    public void theMenusReversedTapsTurnForwardOnTheLeftAndAreKept() throws Exception {
        ComicReaderFragment reader = openFactoryLine();
        android.view.Menu menu = menuOf(reader);
        // The first menu item is the reversed-taps toggle; once it is on, a tap on the left turns
        // forward.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        tapLeft(reader);
        // From the first page, one reversed left tap moves to page 2 of 4.
        TestSession.waitFor(() -> pageText(reader).equals("2 / 4"));

        ComicReaderFragment again = open(5006);
        // The new reader opens at the kept page 2 with reversed taps still on, so another left tap
        // moves forward to 3 / 4.
        TestSession.waitFor(() -> pageText(again).equals("2 / 4"));
        tapLeft(again);
        TestSession.waitFor(() -> pageText(again).equals("3 / 4"));
    }

    @Test
    public void aTurnedToPageShowsThatPagesImage() throws Exception {
        ComicReaderFragment reader = openFactoryLine();
        reader.turnPage(true);
        reader.turnPage(true);
        // The stand-in shades a work's colour (#999999) by 15% a page: page 3 is #6b6b6b.
        ImageView image = reader.getBinding().getImage();
        // The pixel at 0,0 is masked to its RGB bits, so alpha cannot spoil the match.
        TestSession.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && (((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) & 0xffffff) == 0x6b6b6b);
    }

    @Test
    public void thePageNumberSwitchedOffInTheSettingsSheetStaysOffForTheNextReader() throws Exception {
        ComicReaderFragment reader = openFactoryLine();
        android.view.Menu menu = menuOf(reader);
        ((androidx.appcompat.view.menu.MenuItemImpl) menu.getItem(1)).invoke();
        // Runs the main looper so the sheet's fragment transaction commits and it can be found by
        // its tag.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ComicSettingsSheet sheet = (ComicSettingsSheet) reader.getChildFragmentManager().findFragmentByTag("ComicSettings");
        // The sheet's data binding is read from its root view's dataBinding tag, giving direct
        // access to its switch rows.
        app.databinding.ReaderSettingsBinding5 rows = (app.databinding.ReaderSettingsBinding5) sheet.requireView().getTag(ceui.pixiv.pshaft.R.id.dataBinding);
        rows.sixthSwitchSetting.switchControl.setChecked(false);
        // Switching the sixth row off hides the page text of the open reader.
        TestSession.waitFor(() -> reader.getBinding().getPageText().getVisibility() == View.GONE);

        ComicReaderFragment again = open(5006);
        // The text is still set to 4 P while hidden, so it serves as the loaded signal even with
        // the number off.
        TestSession.waitFor(() -> pageText(again).equals("4 P"));
        org.junit.Assert.assertEquals(View.GONE, again.getBinding().getPageText().getVisibility());
    }

    /** The reader's toolbar menu. */
    private static android.view.Menu menuOf(ComicReaderFragment reader) {
        // The reader toolbar binding's root is the MaterialToolbar that holds the menu.
        return ((com.google.android.material.appbar.MaterialToolbar) reader.getBinding().getReaderToolbar().getRoot()).getMenu();
    }

    /** A tap on the left third of the page. */
    private static void tapLeft(ComicReaderFragment reader) {
        android.widget.ImageView image = reader.getBinding().getImage();
        // Down and up 50 ms apart at 5,5, near the image's top-left corner and so in its left
        // third.
        long now = android.os.SystemClock.uptimeMillis();
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0));
        // Runs the main looper so the tap's page turn is handled before the caller polls.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
