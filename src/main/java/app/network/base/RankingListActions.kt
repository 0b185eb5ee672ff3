package app.network.base

import app.bookmark.RankingListViewModel
import app.illust.RankingPageAction
import ceui.pixiv.db.mirror.TagFilterState

/** Applies [action] to the shelf's tag filter: an [RankingPageAction.OpenRanking] filters by its entry's tags. */
fun RankingListViewModel.applyAction(action: RankingPageAction) {
    when (action) {
        is RankingPageAction.OpenRanking ->
            viewModel().tagFilter.state.value = TagFilterState(action.entry.tags, action.matchAll)
    }
}

/** Shows the shelf's filter again: its current state is handed to its observers once more. */
fun RankingListViewModel.refreshList() {
    val filter = viewModel().tagFilter.state
    filter.value = filter.value
}
