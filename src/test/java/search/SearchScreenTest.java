package search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.PixivApiHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/** The search page, opened as the launcher shortcut opens it: a tag keyword lists the stand-in's works that carry it. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    private final ContentServer content = ContentServer.start(0);

    @After
    public void stop() {
        content.stop();
    }

    private static int count(View view) {
        if (view instanceof RecyclerView) return ((RecyclerView) view).getAdapter() == null ? 0 : ((RecyclerView) view).getAdapter().getItemCount();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int n = count(((ViewGroup) view).getChildAt(i));
                if (n > 0) return n;
            }
        }
        return 0;
    }

    @Test
    public void aTagKeywordListsTheWorksThatCarryIt() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "搜索");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // What the search box hands on: the keyword, in the exact tag match mode.
        search.getViewModel().getMatchMode().setValue("exact_match_for_tags");
        search.getViewModel().getKeyword().setValue("town");
        View root = activity.getWindow().getDecorView();
        // The three works tagged "town" in the stand-in's data, the newest first.
        TestSession.waitFor(() -> count(root) == 3 && TestSession.shows(root, "Two Cats"));
    }
}
