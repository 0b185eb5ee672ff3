package rank;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import testsupport.TestSession;

/** The hot works, hot tags, prime tags and series ranking pages, opened as TemplateActivity opens them, list the works that the app's server ranks. */
@RunWith(RobolectricTestRunner.class)
public class HotWorksScreenTest {

    private final ContentServer content = ContentServer.start(0);
    private final ShaftServer shaft = ShaftServer.attach(content);

    @Before
    public void pointTheAppAtTheStandIns() {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
    }

    @After
    public void stop() {
        content.stop();
    }

    /** Opens TemplateActivity's page [dataType] with the String extras [extras] (name, value, ...). */
    private static TemplateActivity open(String dataType, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, dataType);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
    }

    private void signIn() throws java.io.IOException {
        ceui.pixiv.api.PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
    }

    @Test
    public void theHotWorksPageListsTheRankedWorks() throws Exception {
        View root = open("热门作品").getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "Harbour at dawn") && TestSession.shows(root, "Night train"));
    }

    @Test
    public void theBookmarksViewsAndScreenRankingsListTheRankedWorks() throws Exception {
        for (String page : new String[]{"收藏排行", "浏览排行", "屏幕排行"}) {
            View root = open(page, "wallpaper_screen", "desktop").getWindow().getDecorView();
            // "Night train" is taller than wide, so the desktop screen ranking leaves it out.
            TestSession.waitFor(() -> TestSession.shows(root, "Harbour at dawn"));
        }
    }

    @Test
    public void thePrimeTagsPageListsTheServersWorks() throws Exception {
        TemplateActivity activity = open("PrimeTags");
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ceui.pixiv.pshaft.R.id.feed_list_view);
        TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theSeriesRankingListsTheRankedSeriesAndATapOpensItsAuthorsPage() throws Exception {
        signIn();
        TemplateActivity activity = open("系列排行", "series_rank_type", "illust");
        View root = activity.getWindow().getDecorView();
        // "Harbour at dawn" is of the series Harbour Days: its views and bookmarks are the series' counts.
        TestSession.waitFor(() -> TestSession.shows(root, "Harbour Days") && TestSession.shows(root, "310 / 42"));
        rowOf(activity.findViewById(ceui.pixiv.pshaft.R.id.title)).performClick();
        // The author's page: the user's name from the web API's user detail.
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        ceui.lisa.activities.UActivity author = Robolectric.buildActivity(ceui.lisa.activities.UActivity.class, started).setup().visible().get();
        TestSession.waitFor(() -> "harbour_artist".contentEquals(((android.widget.TextView) author.findViewById(ceui.pixiv.pshaft.R.id.user_name)).getText()));
    }

    @Test
    public void theArtistRankingListsTheArtistsWithTheirWorksAndATapOpensTheArtist() throws Exception {
        TemplateActivity activity = open("画师排行");
        View root = activity.getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "@harbour_artist"));
        rowOf(TestSession.find(root, "@harbour_artist")).performClick();
        Intent artist = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(2001L, artist.getLongExtra("user id", 0));
    }

    @Test
    public void aHotTagOpensItsSearchAndALongPressItsWork() throws Exception {
        signIn();
        TemplateActivity activity = open("热门标签");
        View root = activity.getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(root, "#sea"));
        View tile = rowOf(TestSession.find(root, "#sea"));
        tile.performClick();
        Intent search = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        View results = Robolectric.buildActivity(ceui.lisa.activities.SearchActivity.class, search).setup().visible().get()
                .getWindow().getDecorView();
        // The works that carry the tag "sea" in the stand-in's data.
        TestSession.waitFor(() -> TestSession.shows(results, "Lighthouse Keeper") && TestSession.shows(results, "Harbour at Dawn"));
        tile.performLongClick();
        Intent work = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        ceui.lisa.activities.VActivity pager = Robolectric.buildActivity(ceui.lisa.activities.VActivity.class, work).setup().visible().get();
        app.artwork.ArtworkFragment page = (app.artwork.ArtworkFragment) pager.getSupportFragmentManager().getFragments().get(0);
        // The work of the tile: its page in the pager is the artwork screen of that work.
        org.junit.Assert.assertEquals(5001L, page.getArtworkId());
        org.junit.Assert.assertEquals("Harbour at Dawn", page.getIllustForDisplay().getTitle());
    }

    /** The list row (the RecyclerView's child) that holds [view]. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
