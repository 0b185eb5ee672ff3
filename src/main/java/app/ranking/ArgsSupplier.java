/*
 * Supplies RankingFragment argument values on demand, chosen by classId. Id 0 gives the "data
 * type" int, id 1 gives the "star type" string, and any other id gives a RankingArgs built from
 * both. Each read goes through requireArguments, which throws if the fragment has no arguments
 * set.
 */
package app.ranking;

import android.os.BaseBundle;
import androidx.fragment.app.Fragment;

public final class ArgsSupplier implements ki.a_2 {
    public final int classId;
    public final RankingFragment fragment;

    public ArgsSupplier(RankingFragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        int i = this.classId;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0: {
                RankingFragmentFactory rankingFragmentFactory = RankingFragment.FACTORY;
                // A missing "data type" key reads as 0.
                return Integer.valueOf(fragment.requireArguments().getInt("data type", 0));
            }
            case 1: {
                RankingFragmentFactory rankingFragmentFactory2 = RankingFragment.FACTORY;
                // Returns null when "star type" was never stored, with no default applied.
                return fragment.requireArguments().getString("star type");
            }
            default: {
                RankingFragmentFactory rankingFragmentFactory3 = RankingFragment.FACTORY;
                BaseBundle bundle = fragment.requireArguments();
                int dataType = bundle.getInt("data type", 0);
                String starType = bundle.getString("star type");
                return new RankingArgs(dataType, starType);
            }
        }
    }
}
