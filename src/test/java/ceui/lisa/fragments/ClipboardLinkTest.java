/*
 * Covers the path of a copied link: the search box shows the link from the clipboard in a dialog
 * of search types, and picking one puts the link into the input. Searching then starts the web
 * page, which loads the link, and that page's menu button hands the link to a browser as a view
 * intent.
 */
package ceui.lisa.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;

/** The search box offers a link found in the clipboard; searched as a link, it opens in the web page, which hands it to a browser. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardLinkTest {

    @Test
    public void aLinkInTheClipboardOpensInTheWebPageAndThenInABrowser() {
        String link = "https://www.example.com/artworks/5001";
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", link));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "搜索框");
        TemplateActivity box = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        // The offer dialog appears after the activity is set up, so the main looper is idled
        // before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        // The clipboard's link is offered with the search types; "Link" (4) puts it into the box.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(link, ((android.widget.TextView) offer.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        android.widget.ListView types = offer.getListView();
        // Position and id 4 click the "Link" entry, using a row view taken from the list's own
        // adapter.
        types.performItemClick(types.getAdapter().getView(4, null, types), 4, 4);
        EditText input = box.findViewById(R.id.search_input);
        assertEquals(link, input.getText().toString());
        assertEquals("Link", input.getHint().toString());

        // The search action on the input starts the next activity instead of searching in place.
        // Its fragment extra names the web page.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent web = shadowOf(box).getNextStartedActivity();
        assertEquals("网页链接", web.getStringExtra(TemplateActivity.EXTRA_FRAGMENT));
        // The started intent is built into a real activity so its WebFragment can be reached and
        // its last loaded URL checked.
        TemplateActivity page = Robolectric.buildActivity(TemplateActivity.class, web).setup().visible().get();
        WebFragment fragment = (WebFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals(link, shadowOf(fragment.webView).getLastLoadedUrl());
        // The menu button starts an ACTION_VIEW intent whose data is the same link.
        page.findViewById(R.id.ib_menu).performClick();
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
    }
}
