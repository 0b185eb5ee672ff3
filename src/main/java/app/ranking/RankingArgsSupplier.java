/*
 * Mirrors ArgsSupplierOne for novels, chosen by classId. Id 0 gives the user id, id 1 the star
 * type, id 2 the flag, and any other id a ListSource for NovelListResponse in ListMode.NOVEL. The
 * first three read the holder's arguments. The last combines the holder's userId, starType and
 * novel view model.
 */
package app.ranking;

import app.listing.ListSource;
import state.TrueSupplier;
import app.network.response.NovelListResponse;
import app.paging.PagingOptions;
import app.query.ListQuery;
import ceui.lisa.utils.SettingsSaver;

public final class RankingArgsSupplier implements ki.a_2 {
    public final int classId;
    public final RankingViewModelHolder holder;

    public RankingArgsSupplier(RankingViewModelHolder rankingViewModelHolder, int i) {
        this.classId = i;
        this.holder = rankingViewModelHolder;
    }

    @Override
    public final Object c() {
        switch (this.classId) {
            case 0:
                return SettingsSaver.getLong("user id", this.holder.requireArguments());
            case 1: {
                String string = this.holder.requireArguments().getString("star type");
                // An absent star type defaults to "public".
                return string == null ? "public" : string;
            }
            case 2:
                // An absent flag reads as false.
                return Boolean.valueOf(this.holder.requireArguments().getBoolean("flag"));
            default: {
                RankingViewModelHolder rankingViewModelHolder = this.holder;
                // userId's value is read as a Number, so any numeric box converts through
                // longValue.
                long longValue = ((Number) rankingViewModelHolder.userId.getValue()).longValue();
                String str = (String) rankingViewModelHolder.starType.getValue();
                SolbeTorViewModel solbeTorViewModel = (SolbeTorViewModel) rankingViewModelHolder.novelViewModel.getValue();
                // A missing key word, which the factory leaves out when empty, becomes "". It is
                // stored on the view model before the query is built.
                String string = rankingViewModelHolder.requireArguments().getString("key word");
                if (string == null) {
                    string = "";
                }
                solbeTorViewModel.query = string;
                return new ListSource(NovelListResponse.class, new ListQuery(longValue, str, solbeTorViewModel, null, 2), null, ListMode.NOVEL, TrueSupplier.alwaysTrueAlt, new PagingOptions(3));
            }
        }
    }
}
