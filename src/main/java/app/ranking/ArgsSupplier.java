package app.ranking;

import android.os.BaseBundle;
import androidx.fragment.app.j0_2;

/**
 * classId 0 gives the data type, 1 the star type, and any other value both as RankingArgs.
 */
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
        j0_2 fragment = this.fragment;
        switch (i) {
            case 0: {
                RankingFragmentFactory rankingFragmentFactory = RankingFragment.FACTORY;
                // Missing "data type" yields 0.
                return Integer.valueOf(fragment.J0().getInt("data type", 0));
            }
            case 1: {
                RankingFragmentFactory rankingFragmentFactory2 = RankingFragment.FACTORY;
                // Returns null when "star type" was never put in the arguments.
                return fragment.J0().getString("star type");
            }
            default: {
                RankingFragmentFactory rankingFragmentFactory3 = RankingFragment.FACTORY;
                // Reads both keys from one bundle with the same defaults as cases 0 and 1.
                BaseBundle bundle = fragment.J0();
                int dataType = bundle.getInt("data type", 0);
                String starType = bundle.getString("star type");
                return new RankingArgs(dataType, starType);
            }
        }
    }
}
