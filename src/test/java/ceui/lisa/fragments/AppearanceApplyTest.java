package ceui.lisa.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;
import testsupport.TestSession;

/** The theme and language picked on the appearance settings apply at once and again at the next start. */
@RunWith(RobolectricTestRunner.class)
public class AppearanceApplyTest {

    private static AppearanceSettingsFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class).putExtra("dataType", "外观设置");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        return (AppearanceSettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * androidx keeps its list of live activities in a static that outlives a test class: a theme or
     * language change would recreate the activities of other tests too.
     */
    @Before
    public void forgetLiveActivities() throws ReflectiveOperationException {
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void followTheSystemAgain() throws ReflectiveOperationException {
        forgetLiveActivities();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    @Test
    public void thePickedThemeAndLanguageApplyNowAndAtTheNextStart() {
        AppearanceSettingsFragment page = open();
        page.baseBind.rowFourteenth.performClick();
        TestSession.pick(2);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        page.baseBind.rowFirst.performClick();
        TestSession.pick(4);
        assertEquals("ja", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        // The next start: a new process follows the system until the app applies what it kept.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        Shaft.sSettings = null;
        ((Shaft) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("ja", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        AppearanceSettingsFragment again = open();
        assertEquals(again.getString(R.string.reader_btn_theme_night), again.baseBind.labelThirteenth.getText().toString());
        assertEquals("日本語", again.baseBind.headerLabel.getText().toString());
    }
}
