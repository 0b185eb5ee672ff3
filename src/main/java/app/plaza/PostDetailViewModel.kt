package app.plaza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ceui.lisa.network.ApiResult
import ceui.lisa.network.ShaftApiV2Client
import ceui.pixiv.pshaft.R
import common.AppContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The post detail screen's model: the post [postId] (shown at once from the client's cache when a
 * list loaded it), its comments page by page, and writing a comment under it.
 */
class PostDetailViewModel(@JvmField val postId: Long) : ResultViewModel() {

    @JvmField
    val state = MutableStateFlow(
        PostDetailState(post = ShaftApiV2Client.cachedPost(postId), commentTotal = ShaftApiV2Client.cachedPost(postId)?.comment_count ?: 0)
    )

    private val noticeFlow = MutableSharedFlow<PlazaNotice>(extraBufferCapacity = 8)

    /** Messages for the user (sent, failed). */
    val notices: SharedFlow<PlazaNotice> = noticeFlow

    /** The key of the next comment page; null when the last page is loaded. */
    private var nextBefore: Long? = null
    private var commentsLoaded = false

    init {
        viewModelScope.launch { load(this@PostDetailViewModel, false) }
    }

    /** Loads the post and the first comment page again. */
    fun refresh() {
        viewModelScope.launch { load(this@PostDetailViewModel, true) }
    }

    /** Loads the post and its first comments again ([force]: also while a load runs); the error, if any. */
    override suspend fun request(force: Boolean): String? {
        load(this, force)
        return state.value.error
    }

    /** Loads the next comment page, if there is one. */
    fun loadMoreComments() {
        if (commentsLoaded && nextBefore == null) return
        viewModelScope.launch { loadComments(this@PostDetailViewModel) }
    }

    /** Writes [text] (trimmed; nothing when blank) as a comment under the post. */
    fun sendComment(text: String) {
        val body = text.trim()
        if (body.isEmpty() || state.value.sending) return
        state.value = PostDetailState.copyWith(state.value, null, false, false, false, null, 0, true, null, false, 0x1ff and 64.inv())
        viewModelScope.launch {
            val result = PlazaRepository.sendComment(postId, body)
            val current = state.value
            when (result) {
                is ApiResult.Success -> {
                    val comment = result.data
                    val total = current.commentTotal + 1
                    val post = current.post?.copy(comment_count = total)
                    state.value = PostDetailState(
                        post, current.loading, current.loadingComments, current.busy, null, total, false,
                        if (comment == null) current.comments else listOf(comment) + current.comments,
                        current.deleted,
                    )
                    post?.let { PlazaRepository.notifyUpdated(it) }
                }
                is ApiResult.Error -> {
                    val message = if (result.statusCode == 401) {
                        AppContext.getContext().getString(R.string.plaza_login_required)
                    } else {
                        PlazaRepository.describe(result)
                    }
                    state.value = PostDetailState.copyWith(current, null, false, false, false, message, 0, false, null, false, 0x1ff and (64 or 16).inv())
                    noticeFlow.emit(PlazaNotice(message))
                }
            }
        }
    }

    companion object {

        /**
         * Loads the post (unless a load runs already and [force] is false), then its first comment
         * page.
         */
        @JvmStatic
        suspend fun load(viewModel: PostDetailViewModel, force: Boolean) {
            val state = viewModel.state
            if (state.value.loading && !force) return
            state.value = PostDetailState.copyWith(state.value, null, true, false, false, null, 0, false, null, false, 0x1ff and (2 or 16).inv())
            val result = PlazaRepository.loadPage(PlazaRepository, viewModel.postId)
            when (result) {
                is ApiResult.Success -> {
                    val post = result.data
                    state.value = PostDetailState.copyWith(state.value, post, false, false, false, null, post?.comment_count ?: state.value.commentTotal, false, null, false, 0x1ff and (1 or 2 or 32).inv())
                    post?.let { PlazaRepository.notifyUpdated(it) }
                }
                is ApiResult.Error -> {
                    state.value = PostDetailState.copyWith(state.value, null, false, false, false, PlazaRepository.describe(result), 0, false, null, false, 0x1ff and (2 or 16).inv())
                    return
                }
            }
            viewModel.nextBefore = null
            viewModel.commentsLoaded = false
            loadComments(viewModel)
        }

        /** Loads the next comment page (the first one after [load]) and appends it. */
        @JvmStatic
        suspend fun loadComments(viewModel: PostDetailViewModel) {
            val state = viewModel.state
            if (state.value.loadingComments) return
            val first = !viewModel.commentsLoaded
            state.value = PostDetailState.copyWith(state.value, null, false, true, false, null, 0, false, null, false, 0x1ff and 4.inv())
            val result = PlazaRepository.comments(viewModel.postId, if (first) null else viewModel.nextBefore)
            when (result) {
                is ApiResult.Success -> {
                    val page = result.data
                    val items = page?.items.orEmpty()
                    val comments = if (first) items else state.value.comments + items
                    viewModel.nextBefore = page?.next_before
                    viewModel.commentsLoaded = true
                    state.value = PostDetailState.copyWith(state.value, null, false, false, false, null, page?.total ?: comments.size, false, comments, false, 0x1ff and (4 or 32 or 128).inv())
                }
                is ApiResult.Error -> {
                    state.value = PostDetailState.copyWith(state.value, null, false, false, false, PlazaRepository.describe(result), 0, false, null, false, 0x1ff and (4 or 16).inv())
                }
            }
        }
    }
}
