package rank;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t1_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The page count comes from titles, so keys must be at least as long or k throws.
 */
public final class RankPagerAdapter extends t1_2 {

    public final RankFragment owner;
    public final List keys;
    public final ArrayList titles;

    public RankPagerAdapter(RankFragment rankFragment, List list, ArrayList arrayList, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = rankFragment;
        this.keys = list;
        this.titles = arrayList;
    }

    @Override
    public final int c() {
        return this.titles.size();
    }

    @Override
    public final CharSequence d(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final Fragment k(int index) {
        // The key at the same position decides which fragment RankFragment creates.
        String key = (String) this.keys.get(index);
        return this.owner.createFragment(key);
    }
}
