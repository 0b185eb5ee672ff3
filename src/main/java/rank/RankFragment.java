package rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ranking.RankViewFragment;
import ceui.pixiv.pshaft.R;

/**
 * The views rankings in a pager, one page for each kind of work (the key of a page); each page is
 * a {@link RankViewFragment} of its kind.
 */
public final class RankFragment extends Fragment {

    /** The kinds of work ranked, one page each. */
    private final List<String> keys = Arrays.asList("illust", "manga", "novel");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setId(View.generateViewId());
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(getString(R.string.type_illust),
                getString(R.string.type_manga), getString(R.string.layouts_novels)));
        pager.setAdapter(new RankPagerAdapter(this, keys, titles, getChildFragmentManager()));
        return pager;
    }

    /** The page of the kind of work [key]. */
    public Fragment createFragment(String key) {
        RankViewFragment fragment = new RankViewFragment();
        Bundle args = new Bundle();
        args.putString("view_rank_type", key);
        fragment.setArguments(args);
        return fragment;
    }
}
