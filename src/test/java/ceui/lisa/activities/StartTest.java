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
import org.robolectric.android.controller.ActivityController;

import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.pshaft.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsIntoMainActivityWithItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Shaft);
        assertSame(RuntimeEnvironment.getApplication(), Shaft.sContext);
        assertNotNull(Shaft.sSettings);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ceui.pixiv.pshaft");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View drawer = activity.findViewById(R.id.view_pager).getRootView().findViewById(android.R.id.content);
        assertTrue(((android.view.ViewGroup) drawer).getChildAt(0) instanceof DrawerLayout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation_view).getVisibility());
        assertNotNull(activity.findViewById(R.id.drawer_header));
    }

    @Test
    public void templateActivityShowsItsPageContainer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "下载管理");
        ActivityController<TemplateActivity> controller = Robolectric.buildActivity(TemplateActivity.class, intent).setup();
        assertNotNull(controller.get().findViewById(R.id.fragment_container));
    }

    @Test
    public void savedSettingsAreReadBackAtTheNextStart() {
        Shaft.sSettings.setLineCount(5);
        SettingsSaver.save(Shaft.sSettings);
        Shaft.sSettings = null;
        ((Shaft) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(5, Shaft.sSettings.getLineCount());
    }
}
