/*
 * Checks that the app starts into MainActivity with its drawer layout and binding, that the home
 * page's buttons open the drawer and other pages, and that TemplateActivity opens the page its
 * data type names. Each test instance starts a ContentServer through TestSession.standIns and
 * stops it afterwards. The first test also checks the application object itself: Shaft is the
 * application, and its static context and settings are set before any activity is built. The
 * started pages are told apart by the dataType or fragment extra of the next started intent, read
 * through the activity's shadow.
 */
package ceui.lisa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ceui.pixiv.pshaft.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher's pages load from the stand-ins. */
    private final standin.content.ContentServer content = testsupport.TestSession.standIns();

    @org.junit.After
    public void stop() {
        content.stop();
    }

    @Test
    public void appStartsIntoMainActivityWithItsLayout() {
        // Robolectric creates the manifest's application class, so Shaft's static context and
        // settings exist before any activity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Shaft);
        assertSame(RuntimeEnvironment.getApplication(), Shaft.sContext);
        assertNotNull(Shaft.sSettings);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ceui.pixiv.pshaft");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Goes from the pager up to the window's content frame, whose first child has to be the
        // DrawerLayout.
        View drawer = activity.findViewById(R.id.view_pager).getRootView().findViewById(android.R.id.content);
        assertTrue(((android.view.ViewGroup) drawer).getChildAt(0) instanceof DrawerLayout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation_view).getVisibility());
        assertNotNull(activity.findViewById(R.id.drawer_header));
        // The mapper binds activity_cover: the binding's pager is the drawer-aware one on screen.
        assertTrue(activity.binding instanceof app.databinding.MainDrawerBinding);
        // The pager on screen is the same object the binding holds, so the binding wraps the
        // inflated views and not a second copy.
        assertSame(activity.findViewById(R.id.view_pager), ((app.databinding.MainBaseBinding) activity.binding).viewPager);
        assertTrue(activity.findViewById(R.id.view_pager) instanceof ceui.lisa.view.DrawerLayoutViewPager);
        // The bottom navigation switches the pager between the three main pages.
        app.databinding.MainBaseBinding main = (app.databinding.MainBaseBinding) activity.binding;
        main.bottomNavigation.setSelectedItemId(R.id.page_right);
        // page_right selects the third page, index 2.
        assertEquals(2, main.viewPager.getCurrentItem());
    }

    @Test
    public void theHomePagesButtonsOpenTheDrawerAndTheirPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        app.databinding.MainBaseBinding main = (app.databinding.MainBaseBinding) activity.binding;
        // Selects the center page and idles the looper, so its buttons are laid out before the
        // drawer button is tapped.
        main.bottomNavigation.setSelectedItemId(R.id.page_center);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.drawerButton).performClick();
        // The drawer slides open as it is drawn.
        for (int frame = 0; frame < 60 && !main.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START); frame++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            main.drawerLayout.computeScroll();
        }
        assertTrue(main.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));
        activity.findViewById(R.id.drawer_switch_account).performClick();
        assertEquals("账号列表", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("dataType"));

        activity.findViewById(R.id.catBookmarkRank).performClick();
        assertEquals("收藏排行", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("dataType"));
        activity.findViewById(R.id.catSeriesRank).performClick();
        Intent series = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("系列排行", series.getStringExtra("dataType"));
        // The series ranking also names its type in a second extra, illust here.
        assertEquals("illust", series.getStringExtra("series_rank_type"));
    }

    @Test
    public void templateActivityOpensThePageThatItsDataTypeNames() throws Exception {
        // One 8×8 PNG in the cache directory serves as both paths, so the comparison page has a
        // readable file for each.
        java.io.File original = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "original.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(original)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "画质增强对比")
                .putExtra("original_path", original.getPath())
                .putExtra("upscaled_path", original.getPath());
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof ceui.lisa.fragments.UpscaleCompareFragment);
        // Both extras point to the same file, so this only checks that upscaledPath was read from
        // the intent.
        assertEquals(original.getPath(), ((ceui.lisa.fragments.UpscaleCompareFragment) page).upscaledPath);
        // A view shows that the fragment got through onCreateView with these files.
        assertNotNull(page.getView());
    }
}
