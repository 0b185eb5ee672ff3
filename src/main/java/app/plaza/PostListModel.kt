/*
 * Holds the feed's PostListState in a state flow. Before the first refresh, init subscribes to the
 * repository's created, deleted and updated flows, so local changes are applied to whatever list
 * is shown. refresh replaces the list with the newest page, and loadMore appends the next page
 * without duplicating posts. The loading and loadingMore flags keep each kind of load from
 * starting twice, and refresh cancels a pending loadMore.
 */
package app.plaza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ceui.lisa.network.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The plaza feed's model: pages of posts, newest first, kept in step with the posts that this
 * device adds, deletes or changes ([ListUpdateAction] kinds 0, 1 and 2).
 */
class PostListModel : ViewModel() {

    @JvmField
    val state = MutableStateFlow(PostListState())

    private var loadMoreJob: Job? = null

    init {
        viewModelScope.launch { PlazaRepository.postCreated().collect(ListUpdateAction(this@PostListModel, 0)) }
        viewModelScope.launch { PlazaRepository.postDeleted().collect(ListUpdateAction(this@PostListModel, 1)) }
        viewModelScope.launch { PlazaRepository.postUpdated().collect(ListUpdateAction(this@PostListModel, 2)) }
        refresh()
    }

    /** Loads the first page again, replacing the list. */
    fun refresh() {
        // A refresh while one is already running is ignored.
        if (state.value.loading) return
        // Cancelling stops an older page from being appended to the new list.
        loadMoreJob?.cancel()
        state.value = PostListState.copy(state.value, null, true, false, null, null, 1 or 4 or 16)
        viewModelScope.launch {
            // On success the state is built anew: the first page, no error, and the next page's
            // key from the response.
            when (val result = PlazaRepository.feed(null)) {
                is ApiResult.Success -> state.value = PostListState(
                    result.data?.items.orEmpty(), false, false, null, result.data?.next_before,
                )
                is ApiResult.Error -> state.value = PostListState.copy(
                    state.value, null, false, false, PlazaRepository.describe(result), null, 1 or 4 or 16,
                )
            }
        }
    }

    /** Loads the next page, if there is one, and appends it. */
    fun loadMore() {
        val current = state.value
        // No key means there is no further page, so nothing is loaded.
        val before = current.nextBefore ?: return
        if (current.loading || current.loadingMore) return
        state.value = PostListState.copy(current, null, false, true, null, null, 1 or 2 or 16)
        // Kept so that refresh can cancel it.
        loadMoreJob = viewModelScope.launch {
            when (val result = PlazaRepository.feed(before)) {
                is ApiResult.Success -> {
                    val known = state.value.items.map { it.id }.toSet()
                    // Drops posts already in the list. For example, with ids {5, 4, 3} shown and a
                    // page of {3, 2, 1}, only 2 and 1 are added.
                    val added = result.data?.items.orEmpty().filter { it.id !in known }
                    state.value = PostListState.copy(
                        state.value, state.value.items + added, false, false, null, result.data?.next_before, 2,
                    )
                }
                is ApiResult.Error -> state.value = PostListState.copy(
                    state.value, null, false, false, PlazaRepository.describe(result), null, 1 or 2 or 16,
                )
            }
        }
    }
}
