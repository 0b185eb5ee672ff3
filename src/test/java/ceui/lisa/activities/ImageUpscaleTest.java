/*
 * Drives the image viewer's AI menu to upscale one page served by ContentServer and checks what it
 * hands to the comparison page. upscaleFromViewer opens ImageDetailActivity on page 0 of work 5001
 * and picks the first item of the AI popup. The first test then picks the esrgan card in the model
 * dialog. The second test first keeps the cugan card as the default in the AI settings page and
 * expects the viewer to skip the dialog. Native graphics mode lets BitmapFactory read the real
 * sizes of the files the upscale writes.
 */
package ceui.lisa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.TransactionHelper;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import testsupport.TestSession;

/** The viewer's AI button upscales the page shown with the model picked, and opens the comparison. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUpscaleTest {

    /**
     * A new server for each test instance, stopped after each test.
     */
    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    /** Opens the viewer on work 5001's page and picks its AI menu's Upscale. */
    private ImageDetailActivity upscaleFromViewer() {
        // A single page, so this URL is the page the viewer shows.
        List<String> pages = List.of(content.baseUrl() + "img/illust/5001/p0_original.png");
        ImageDetailActivity activity = Robolectric.buildActivity(ImageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class)
                        .putStringArrayListExtra("pages", new ArrayList<>(pages))).setup().visible().get();
        activity.findViewById(R.id.btn_ai_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the popup's listener directly with item 0, the first entry, instead of tapping
        // the popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        return activity;
    }

    @Test
    public void thePickedModelUpscalesThePageAndItsResultOpensTheComparison() throws Exception {
        ImageDetailActivity activity = upscaleFromViewer();
        // The picker is added after the menu click returns, so the test waits for its tag before
        // reaching into its view.
        TestSession.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ModelPickerDialog") != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ModelPickerDialog");
        picker.requireView().findViewById(R.id.card_esrgan).performClick();

        View result = activity.findViewById(R.id.btn_view_upscale);
        // The result button becomes visible only once the upscale has produced its file.
        TestSession.waitFor(() -> result.getVisibility() == View.VISIBLE);
        result.performClick();

        Intent compare = shadowOf(activity).getNextStartedActivity();
        assertEquals("画质增强对比", compare.getStringExtra("dataType"));
        BitmapFactory.Options original = bounds(compare.getStringExtra("original_path"));
        BitmapFactory.Options upscaled = bounds(compare.getStringExtra("upscaled_path"));
        assertTrue(original.outWidth > 0);
        // Output is twice the original on each side: an image of 100×80 becomes 200×160.
        assertEquals(original.outWidth * 2, upscaled.outWidth);
        assertEquals(original.outHeight * 2, upscaled.outHeight);
        // The task is let go once its result is shown, and the button hides.
        assertTrue(TransactionHelper.tasks.isEmpty());
        assertEquals(View.GONE, result.getVisibility());
    }

    @Test
    public void theModelKeptInTheAiSettingsUpscalesWithoutThePicker() throws Exception {
        TemplateActivity settings = Robolectric.buildActivity(TemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "AI设置")).setup().visible().get();
        androidx.fragment.app.Fragment page = settings.getSupportFragmentManager().getFragments().get(0);
        // Tapping the default-model row opens the same picker as a child of the settings page.
        // Picking the cugan card there keeps it as the model the viewer uses next.
        page.requireView().findViewById(R.id.default_upscale_model_rela).performClick();
        TestSession.waitFor(() -> page.getChildFragmentManager().findFragmentByTag("ModelPickerDialog") != null);
        ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("ModelPickerDialog")).requireView().findViewById(R.id.card_cugan).performClick();

        ImageDetailActivity activity = upscaleFromViewer();
        View result = activity.findViewById(R.id.btn_view_upscale);
        TestSession.waitFor(() -> result.getVisibility() == View.VISIBLE);
        // With a kept default, no picker dialog was added to the viewer.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ModelPickerDialog") == null);
        result.performClick();
        // The output path names the model, which shows that cugan ran.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("upscaled_path").contains("real_cugan"));
    }

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, without allocating pixels. If the
        // file is missing or unreadable, outWidth is not positive, so the check outWidth > 0 also
        // proves the original was written.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
