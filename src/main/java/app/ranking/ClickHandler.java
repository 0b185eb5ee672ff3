/*
 * Click listener for RankingFragment, chosen by classId. Id 0 closes the host activity, and any
 * other id empties the search input.
 */
package app.ranking;

import android.app.Activity;
import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int classId;
    public final RankingFragment fragment;

    public ClickHandler(RankingFragment rankingFragment, int i) {
        this.classId = i;
        this.fragment = rankingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        RankingFragment rankingFragment = this.fragment;
        switch (i) {
            case 0:
                RankingFragmentFactory rankingFragmentFactory = RankingFragment.FACTORY;
                Activity hostActivity = rankingFragment.getActivity();
                // getActivity returns null when the fragment is not attached. In that case the
                // click does nothing.
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }
                return;
            default:
                RankingFragmentFactory rankingFragmentFactory2 = RankingFragment.FACTORY;
                // Clears the text in place; the field itself stays in the layout.
                rankingFragment.getBinding().searchInput.setText("");
                return;
        }
    }
}
