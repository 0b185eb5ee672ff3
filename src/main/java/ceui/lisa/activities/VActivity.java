package ceui.lisa.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.artwork.ArtworkFragment;
import app.media.Constants;
import app.media.ItemBatch;
import app.network.response.Illust;
import ceui.pixiv.pshaft.R;
import store.ObjectStore;

/**
 * Pages through a list of works (activity_view_pager): the batch that "page_uuid" names, opened at
 * "position"; a widget sends the work itself as "widget_illust". Each page is the work's
 * ArtworkFragment, which reads the work from ObjectStore by its "illust id".
 */
public class VActivity extends AppCompatActivity {

    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_PAGE_UUID = "page_uuid";
    public static final String EXTRA_WIDGET_ILLUST = "widget_illust";

    /** The binding of activity_view_pager (PagerBinding2). */
    public c1.i binding;

    /** The page to open at. */
    public int position;

    /** The id of the listed batch of works; null when none was sent. */
    public String pageUuid;

    /** The work that a widget opened, or null. */
    public Illust widgetIllust;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = c1.d_2.setContentView(this, R.layout.activity_view_pager);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pageUuid = getIntent().getStringExtra(EXTRA_PAGE_UUID);
        widgetIllust = (Illust) getIntent().getSerializableExtra(EXTRA_WIDGET_ILLUST);
        List<Illust> works = new ArrayList<>();
        ItemBatch batch = pageUuid == null ? null : Constants.LIMIT.get(pageUuid);
        if (widgetIllust != null) {
            works.add(widgetIllust);
        } else if (batch != null) {
            for (Object item : batch.items) {
                if (item instanceof Illust) {
                    works.add((Illust) item);
                }
            }
        }
        for (Illust illust : works) {
            ObjectStore.INSTANCE.put(illust.getId(), illust);
        }
        ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(new WorkPages(works));
        pager.setCurrentItem(position);
    }

    /** One ArtworkFragment a work. */
    private final class WorkPages extends FragmentStatePagerAdapter {
        private final List<Illust> works;

        WorkPages(List<Illust> works) {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.works = works;
        }

        @Override
        public int getCount() {
            return works.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int index) {
            ArtworkFragment fragment = new ArtworkFragment();
            Bundle args = new Bundle();
            args.putInt("illust id", (int) works.get(index).getId());
            fragment.setArguments(args);
            return fragment;
        }
    }
}
