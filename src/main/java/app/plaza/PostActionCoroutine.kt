package app.plaza

import android.content.Context
import ceui.lisa.network.ApiResult
import ceui.lisa.network.PlazaItem
import common.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The post action of the post detail screen, for the post's author [ownId]: deletes [post] on the
 * server, then marks the screen's state deleted and no longer busy (a failure clears busy, keeps
 * the message in the state and tells it in a toast). [context] is the screen's context.
 */
class PostActionCoroutine(
    private val ownId: Long,
    private val post: PlazaItem,
    private val viewModel: PostDetailViewModel,
    private val context: Context,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        if (post.authorId != ownId) return
        val state = viewModel.state
        when (val result = PlazaRepository.deletePost(post.id)) {
            is ApiResult.Success ->
                state.value = PostDetailState.copyWith(state.value, null, false, false, false, null, 0, false, null, true, 0x1ff and (8 or 256).inv())
            is ApiResult.Error -> {
                val message = PlazaRepository.describe(result)
                state.value = PostDetailState.copyWith(state.value, null, false, false, false, message, 0, false, null, false, 0x1ff and (8 or 16).inv())
                AppContext.showToast(message)
            }
            else -> Unit
        }
    }
}
