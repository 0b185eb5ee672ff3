/*
 * Supplies RankingFragmentBase values on demand, chosen by classId. Id 0 gives the user id, id 1
 * the star type, id 2 the flag, and any other id an illust ListSource. Ids 0 to 2 read the
 * arguments written by RankingFragmentFactory. The last id combines the fragment's own user id,
 * star type and user search view model.
 */
package app.ranking;

import app.listing.ListSource;
import state.TrueSupplier;
import app.network.response.IllustListResponse;
import app.paging.PagingOptions;
import app.query.ListQuery;
import ceui.lisa.utils.SettingsSaver;

public final class ArgsSupplierOne implements ki.a_2 {
    public final int classId;
    public final RankingFragmentBase fragment;

    public ArgsSupplierOne(RankingFragmentBase rankingFragmentBase, int i) {
        this.classId = i;
        this.fragment = rankingFragmentBase;
    }

    @Override
    public final Object c() {
        int i = this.classId;
        RankingFragmentBase rankingFragmentBase = this.fragment;
        switch (i) {
            case 0: {
                String str = RankingFragmentBase.TAG;
                return SettingsSaver.getLong("user id", rankingFragmentBase.requireArguments());
            }
            case 1: {
                String str = RankingFragmentBase.TAG;
                String string = rankingFragmentBase.requireArguments().getString("star type");
                // A missing star type falls back to "public".
                return string == null ? "public" : string;
            }
            case 2: {
                String str = RankingFragmentBase.TAG;
                // A missing "flag" key reads as false.
                return Boolean.valueOf(rankingFragmentBase.requireArguments().getBoolean("flag"));
            }
            default: {
                String str = RankingFragmentBase.TAG;
                long userId = rankingFragmentBase.getUserId();
                String str3 = (String) rankingFragmentBase.starType.getValue();
                UserSearchViewModel userSearchViewModel = (UserSearchViewModel) rankingFragmentBase.userViewModel.getValue();
                // RankingFragmentFactory stores "key word" only when it is non-empty, so null here
                // means no keyword and becomes the empty string.
                String string = rankingFragmentBase.requireArguments().getString("key word");
                if (string == null) {
                    string = "";
                }
                // The query is set on the view model before the ListQuery that holds this view
                // model is built.
                userSearchViewModel.query = string;
                return new ListSource(IllustListResponse.class, new ListQuery(userId, str3, userSearchViewModel, null, 1), null, ListMode.ILLUST, TrueSupplier.alwaysTrueAlt, new PagingOptions(2));
            }
        }
    }
}
