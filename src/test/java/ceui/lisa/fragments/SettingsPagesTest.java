/*
 * Opens each settings page by its fragment key and changes a setting through its rows and dialogs.
 * Each test then checks the effect where the app reads it: the filtered novel list, the order of
 * the artwork page's buttons, the sign-in state, the cache files and the saved model and colour.
 * Persistence is checked with restart, which drops the loaded settings and reruns the
 * application's onCreate so they are read back from storage. enter and TestSession.pick act on
 * whichever dialog was shown last, so each call must follow the click that opens that dialog.
 */
package ceui.lisa.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.artwork.ArtworkItemLambda;
import app.callbacks.TestStep;
import app.network.response.Illust;
import app.settings.AppHelper;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;
import session.SessionHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The settings pages: each changes what the app reads (a filtered list, the artwork page's
 * buttons, the kept account, the caches, the kept models and colours), kept at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /**
     * The content server runs per instance for the tests that sign in and load lists, and is
     * stopped after each test.
     */
    private final ContentServer content = TestSession.standIns();

    @After
    public void stop() {
        content.stop();
    }

    private static TemplateActivity open(String dataType) {
        // The fragment key in EXTRA_FRAGMENT picks which settings page the activity hosts.
        return Robolectric.buildActivity(TemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, dataType)).setup().visible().get();
    }

    /** Types [text] into the input dialog shown last and confirms it. */
    private static void enter(String text) {
        // Acts on the latest dialog, so it must be called after the click that opened the input
        // dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestSession.find(dialog, EditText.class).setText(text);
        TestSession.find(dialog, RuntimeEnvironment.getApplication().getString(R.string.ok)).performClick();
    }

    private static void restart() {
        // Nulling sSettings makes onCreate load the settings from storage again rather than reuse
        // the objects in memory.
        Shaft.sSettings = null;
        ((Shaft) RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void theSettingsListOpensAPageByItsRowAndItsSearchKeepsTheMatchingRows() {
        TemplateActivity hub = open("设置");
        View root = hub.getWindow().getDecorView();
        TestSession.find(root, "Artwork page").performClick();
        // A row click only starts an intent, so the test checks the fragment key that the intent
        // carries.
        assertEquals("作品页设置", shadowOf(hub).getNextStartedActivity().getStringExtra(TemplateActivity.EXTRA_FRAGMENT));
        EditText search = hub.findViewById(R.id.search_input);
        // "net" keeps Network and hides Downloads. Text that matches no row shows the empty view
        // instead.
        search.setText("net");
        assertTrue(TestSession.find(root, "Network").isShown());
        assertFalse(TestSession.find(root, "Downloads").isShown());
        search.setText("nothing like it");
        assertTrue(hub.findViewById(R.id.search_empty).isShown());
    }

    @Test
    public void aMinimumNovelLengthLeavesTheShorterNovelsOutOfTheFollowedNovels() throws Exception {
        TestSession.signIn(content, "standin-refresh-ken");
        TemplateActivity page = open("浏览设置");
        // The search's order when none is kept is the popular one.
        assertEquals(page.getString(R.string.settings_sort_popular), ((TextView) page.findViewById(R.id.search_default_sort_type)).getText().toString());
        page.findViewById(R.id.novel_filter_min_text_length_rela).performClick();
        // A number too long for the setting is not taken, and the dialog stays open.
        enter("99999999999");
        enter("150");
        assertEquals("150", ((TextView) page.findViewById(R.id.novel_filter_min_text_length)).getText().toString());
        // The delete-AI switch is the search's default AI filter.
        page.findViewById(R.id.delete_ai_illust).performClick();
        // buildFeedSettings(false) now reports ExcludeAi, which shows that the switch feeds the
        // search's AI filter.
        assertEquals(app.search.AiFilter.ExcludeAi, app.settings.AppSettingsSupplier.buildFeedSettings(false).getAiFilter());

        restart();
        View list = open("关注小说").getWindow().getDecorView();
        // Ken follows Mira and Lune: of their novels, only the 221 characters of Moon Letters, Part 1 reach 150.
        TestSession.waitFor(() -> TestSession.shows(list, "Moon Letters, Part 1"));
        assertFalse(TestSession.shows(list, "Moon Letters, Part 2"));
        assertFalse(TestSession.shows(list, "Ferry Timetable"));
    }

    @Test
    public void theButtonOrderPickedIsTheArtworkPagesOrder() throws Exception {
        TestSession.signInAsMira(content);
        TemplateActivity page = open("作品页设置");
        page.findViewById(R.id.artwork_v3_fab_order_rela).performClick();
        // Entry 0 of the order dialog is the order that puts the download button first on the
        // artwork page.
        TestSession.pick(0);
        restart();

        // An activity with no intent serves only as the context that openArtwork starts from.
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        // A minimal Illust parsed from JSON with id, title and page count is enough to open the
        // artwork page.
        ArtworkItemLambda.Companion.openArtwork(list, Shaft.sGson.fromJson("{\"id\":5001,\"title\":\"Harbour\",\"page_count\":1}", Illust.class));
        TemplateActivity artwork = Robolectric.buildActivity(TemplateActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        ViewGroup bar = artwork.findViewById(R.id.fab_bar);
        // The bar's first child must be the download container, showing that the order saved
        // before restart is applied.
        assertEquals(R.id.fab_download_container, bar.getChildAt(0).getId());
    }

    @Test
    public void theBookmarkPagesFollowAfterBookmarkingIsKept() {
        TemplateActivity page = open("收藏设置");
        page.findViewById(R.id.auto_follow_after_star).performClick();
        // Toggling the switch shows a toast asking for a restart. The value is checked after
        // restart and by reopening the page.
        assertEquals(page.getString(R.string.please_restart_app), ShadowToast.getTextOfLatestToast());
        restart();
        assertTrue(Shaft.sSettings.autoFollow());
        assertTrue(((android.widget.CompoundButton) open("收藏设置").findViewById(R.id.auto_follow_after_star)).isChecked());
    }

    @Test
    public void theCacheRowsShowTheirSizesAndClearThem() throws Exception {
        // Glide keeps the cache folder of the first application that it served; each test has folders of its own.
        Glide.tearDown();
        android.content.Context app = RuntimeEnvironment.getApplication();
        File image = new File(Glide.getPhotoCacheDir(app), "cached.0");
        // The 2048-byte image cache file and the 1000-byte staged part give two sizes that the
        // page must show apart.
        Files.write(image.toPath(), new byte[2048]);
        File staged = new File(app.getCacheDir(), "staging_dl/page.png.part");
        staged.getParentFile().mkdirs();
        Files.write(staged.toPath(), new byte[1000]);
        TemplateActivity page = open("数据设置");
        TextView imageSize = page.findViewById(R.id.image_cache_size);
        TextView bulkSize = page.findViewById(R.id.bulk_download_cache_size);
        // The sizes are computed off the main thread, so the test waits until both labels match
        // the formatted byte counts.
        TestSession.waitFor(() -> Formatter.formatShortFileSize(app, 2048).equals(imageSize.getText().toString())
                && Formatter.formatShortFileSize(app, 1000).equals(bulkSize.getText().toString()));

        page.findViewById(R.id.clear_image_cache).performClick();
        TestSession.waitFor(() -> !image.exists() && Formatter.formatShortFileSize(app, 0).equals(imageSize.getText().toString()));
        // Clearing the image cache must leave the bulk download staging file in place.
        assertTrue(staged.exists());
        page.findViewById(R.id.clear_bulk_download_cache).performClick();
        TestSession.waitFor(() -> !staged.exists() && Formatter.formatShortFileSize(app, 0).equals(bulkSize.getText().toString()));
    }

    @Test
    public void logOutSignsOutAndStartsTheAppAfresh() {
        // A signed-in session is needed so that logging out has something to end.
        TestSession.signIn(1001, "token");
        TemplateActivity page = open("账号设置");
        page.findViewById(R.id.user_manage).performClick();
        assertEquals("账号列表", shadowOf(page).getNextStartedActivity().getStringExtra(TemplateActivity.EXTRA_FRAGMENT));
        page.findViewById(R.id.login_out).performClick();
        assertFalse(SessionHolder.INSTANCE.isActive());
        // After logout the next activity started from the application is MainActivity, which
        // starts the app afresh.
        assertEquals(ceui.lisa.activities.MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBackgroundRemovalModelPickedIsTheSavedOne() {
        TemplateActivity page = open("AI设置");
        page.findViewById(R.id.default_rembg_model_rela).performClick();
        // The model list is picked by the enum's ordinal, so its entries must follow TestStep's
        // order.
        TestSession.pick(TestStep.U2NET.ordinal());
        assertEquals("U2NET", ((TextView) page.findViewById(R.id.default_rembg_model)).getText().toString());
        restart();
        assertEquals(TestStep.U2NET, AppHelper.findSavedModel());
    }

    @Test
    public void aCustomThemeColourIsKeptAndShown() {
        TemplateActivity appearance = open("外观设置");
        appearance.findViewById(R.id.color_select_rela).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // The last colour entry opens the custom colour picker as a new activity.
        TestSession.pick(list.getListView().getCount() - 1);
        TemplateActivity picker = Robolectric.buildActivity(TemplateActivity.class, shadowOf(appearance).getNextStartedActivity()).setup().visible().get();
        TestSession.find(picker.getWindow().getDecorView(), ColorPickerView.class).setColor(0xFF3366CC);
        TestSession.find(picker.getWindow().getDecorView(), picker.getString(R.string.settings_color_ok)).performClick();
        // Index -1 marks a custom colour, with no preset chosen.
        assertEquals(-1, Shaft.sSettings.getThemeColorIndex());

        restart();
        // 0xFF3366CC is saved without its alpha byte, as "#3366CC".
        assertEquals("#3366CC", Shaft.sSettings.getThemeColor());
        AppearanceSettingsFragment again = (AppearanceSettingsFragment) open("外观设置").getSupportFragmentManager().getFragments().get(0);
        // The appearance page labels a custom colour as the custom entry's text followed by a
        // space and the hex value.
        assertEquals(again.getString(R.string.custom_theme_color_entry) + " #3366CC", again.baseBind.labelThird.getText().toString());
    }
}
