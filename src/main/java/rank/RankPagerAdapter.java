/*
 * Pager adapter that takes its page count and titles from titles, and builds each page by passing
 * the key at the same index to RankFragment.createFragment.
 */
package rank;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class RankPagerAdapter extends FragmentPagerAdapter {

    public final RankFragment owner;
    /**
     * keys must have at least as many entries as titles, because getItem indexes it with any
     * position below getCount.
     */
    public final List keys;
    public final ArrayList titles;

    public RankPagerAdapter(RankFragment rankFragment, List list, ArrayList arrayList, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = rankFragment;
        this.keys = list;
        this.titles = arrayList;
    }

    @Override
    public final int getCount() {
        // The page count follows titles alone, so the two lists must be kept in step.
        return this.titles.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final Fragment getItem(int index) {
        String key = (String) this.keys.get(index);
        // FragmentPagerAdapter calls getItem only when the fragment for that position is not
        // already held by the manager.
        return this.owner.createFragment(key);
    }
}
