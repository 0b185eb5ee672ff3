package app.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ixvero.IxveRoPrepDialog;

/**
 * A model import's result reaches the prep dialog through the first-commit FeedLambda (kind 2):
 * the primary button is usable again (clickable, opaque) and shows the retry label on failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelImportResultTest {

    @Test
    public void failedImportRestoresThePrimaryButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IxveRoPrepDialog dialog = new IxveRoPrepDialog();
        dialog.showNow(activity.getSupportFragmentManager(), "prep");
        ShadowLooper.idleMainLooper();
        dialog.getBinding().btnPrimary.setClickable(false);
        dialog.getBinding().btnPrimary.setAlpha(0.5f);

        new DownloadErrorListener(dialog, activity, true).setResult(false);

        assertTrue(dialog.getBinding().btnPrimary.isClickable());
        assertEquals(1f, dialog.getBinding().btnPrimary.getAlpha(), 0f);
        assertEquals(activity.getString(ceui.pixiv.pshaft.R.string.manga_translate_prep_cta_retry),
                dialog.getBinding().btnPrimary.getText().toString());
    }
}
