/*
 * Signs in with two different refresh tokens against a local ContentServer and writes each
 * resulting account into user_table with a chosen loginTime. It then opens the account list page
 * through TemplateActivity. Finally it waits until the fragment's ListView shows exactly two rows,
 * the later loginTime first.
 */
package ceui.pixiv.ui.account;

import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.database.AppDatabase;
import session.SessionHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/** The accounts kept on the device (user_table), listed by name, the last signed in first. */
@RunWith(RobolectricTestRunner.class)
public class AccountListTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    /** Keeps the account that [refreshToken] signs in as a user_table row signed in at [loginTime]. */
    private void keep(String refreshToken, long loginTime) throws Exception {
        // Signing in makes this the current account, so its id and JSON can be read for the row;
        // INSERT OR REPLACE means keeping the same account again overwrites its row rather than
        // adding one.
        TestSession.signIn(content, refreshToken);
        AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO user_table (userID, userGson, loginTime) VALUES (?, ?, ?)",
                new Object[]{SessionHolder.currentUserId(), Shaft.sGson.toJson(SessionHolder.currentAccount.getValue()), loginTime});
    }

    /**
     * Uses the string form of the adapter's item, which is what the wait compares with the account
     * names.
     */
    private static String row(ListView list, int position) {
        return String.valueOf(list.getAdapter().getItem(position));
    }

    @Test
    public void theKeptAccountsAreListedLastSignedInFirst() throws Exception {
        keep("standin-refresh-mira", 1000L);
        keep("standin-refresh-lune", 2000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class).putExtra("dataType", "账号列表");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        ListView list = (ListView) ((AccountListFragment) activity.getSupportFragmentManager().getFragments().get(0)).requireView();
        // The list fills after the page opens, so the test polls; Lune, kept at 2000, must come
        // before Mira Sato, kept at 1000.
        TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2
                && row(list, 0).equals("Lune") && row(list, 1).equals("Mira Sato"));
    }
}
