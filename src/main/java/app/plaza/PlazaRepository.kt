package app.plaza

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.PlazaPostCellBinding
import ceui.lisa.activities.Shaft
import ceui.lisa.network.ApiResult
import ceui.lisa.network.PlazaComment
import ceui.lisa.network.PlazaCommentsResponse
import ceui.lisa.network.PlazaErrorBody
import ceui.lisa.network.PlazaFeedResponse
import ceui.lisa.network.PlazaItem
import ceui.lisa.network.PlazaLikeResponse
import ceui.lisa.network.ShaftApiV2Client
import ceui.lisa.network.createPlazaCommentLambda
import ceui.lisa.network.getPlazaPostLambda
import ceui.lisa.network.likePlazaPostLambda
import ceui.lisa.network.listPlazaCommentsLambda
import ceui.lisa.network.listPlazaFeedLambda
import com.google.gson.JsonObject
import common.AppContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import session.SessionHolder

/**
 * The plaza's data: loads the feed, posts and comments from the app's own server (signed for the
 * signed-in account where the server reads a signature), writes comments and likes, and tells the
 * open lists about posts that were added, removed or changed.
 */
object PlazaRepository {

    /** Posts per page. */
    const val PAGE_SIZE = 20

    private val created = MutableSharedFlow<PlazaItem>(extraBufferCapacity = 16)
    private val removed = MutableSharedFlow<Long>(extraBufferCapacity = 16)
    private val changed = MutableSharedFlow<PlazaItem>(extraBufferCapacity = 16)

    /** Posts written on this device. */
    @JvmStatic
    fun postCreated(): SharedFlow<PlazaItem> = created

    /** Ids of posts deleted on this device. */
    @JvmStatic
    fun postDeleted(): SharedFlow<Long> = removed

    /** Posts whose counts or text changed (a comment written, a reload). */
    @JvmStatic
    fun postUpdated(): SharedFlow<PlazaItem> = changed

    /** Tells the open lists that [post] changed. */
    @JvmStatic
    fun notifyUpdated(post: PlazaItem) {
        changed.tryEmit(post)
    }

    /** The signer's uid, ts and sign for the signed-in account, or null when no one is signed in. */
    private fun signed(): Triple<String, String, String>? {
        val uid = SessionHolder.currentUserId()
        if (uid == 0L) return null
        return ShaftApiV2Client.signedHeadersFor(uid)
    }

    /** One page of the feed, older than [before] (the newest when null). */
    suspend fun feed(before: Long?): ApiResult<PlazaFeedResponse?> {
        val result = ShaftApiV2Client.execute { listPlazaFeedLambda(PAGE_SIZE, before, signed()) }
        if (result is ApiResult.Success) result.data?.let { ShaftApiV2Client.onItemsLoaded(it.items) }
        return result
    }

    /**
     * Loads post [postId] afresh; a loaded post is kept in the client's cache so that a list opens
     * it at once next time.
     */
    @JvmStatic
    suspend fun loadPage(repository: PlazaRepository, postId: Long): ApiResult<PlazaItem?> {
        val result = ShaftApiV2Client.execute { getPlazaPostLambda(postId, repository.signed()) }
        if (result is ApiResult.Success) {
            result.data?.let { ShaftApiV2Client.onItemsLoaded(listOf(it)) }
        }
        return result
    }

    /** One page of the comments under [postId], older than [before] (the newest when null). */
    suspend fun comments(postId: Long, before: Long?): ApiResult<PlazaCommentsResponse?> =
        ShaftApiV2Client.execute { listPlazaCommentsLambda(postId, PAGE_SIZE, before) }

    /**
     * Writes [text] as a comment under [postId], signed for the signed-in account; an error with
     * status 401 and "login_required" when no one is signed in.
     */
    suspend fun sendComment(postId: Long, text: String): ApiResult<PlazaComment?> {
        val body = signedBody() ?: return ApiResult.Error(401, LOGIN_REQUIRED, null)
        body.addProperty("text", text)
        return ShaftApiV2Client.execute { createPlazaCommentLambda(postId, body.toString()) }
    }

    /**
     * Likes [postId] for the signed-in account ([like] false: takes the like back); an error with
     * status 401 and "login_required" when no one is signed in.
     */
    suspend fun like(postId: Long, like: Boolean): ApiResult<PlazaLikeResponse?> {
        val body = signedBody() ?: return ApiResult.Error(401, LOGIN_REQUIRED, null)
        body.addProperty("like", like)
        return ShaftApiV2Client.execute { likePlazaPostLambda(postId, body.toString()) }
    }

    /**
     * Deletes the signed-in account's post [postId] and tells the open lists; an error with status
     * 401 and "login_required" when no one is signed in.
     */
    suspend fun deletePost(postId: Long): ApiResult<JsonObject?> {
        val signed = signed() ?: return ApiResult.Error(401, LOGIN_REQUIRED, null)
        val result = ShaftApiV2Client.execute {
            ShaftApiV2Client.service().deletePlazaPost(postId, signed.first, signed.second, signed.third)
        }
        if (result is ApiResult.Success) removed.tryEmit(postId)
        return result
    }

    /** A request body with the signer's uid, ts and sign, or null when no one is signed in. */
    private fun signedBody(): JsonObject? {
        val uid = SessionHolder.currentUserId()
        val signed = (if (uid == 0L) null else ShaftApiV2Client.signedHeadersFor(uid)) ?: return null
        return JsonObject().apply {
            addProperty("uid", uid)
            addProperty("ts", signed.second)
            addProperty("sign", signed.third)
        }
    }

    /**
     * The like tap of a post's cell: likes the post, or takes the like back, and shows the count
     * that the server answers (a failure as a toast).
     */
    @JvmStatic
    fun onLikeClick(binding: PlazaPostCellBinding, post: PlazaItem) {
        val owner = binding.root.findViewTreeLifecycleOwner() ?: return
        owner.lifecycleScope.launch {
            val want = !binding.likeIcon.isSelected
            var reused = false
            val watch = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                override fun onViewDetachedFromWindow(v: View) {
                    reused = true
                }
            }
            binding.root.addOnAttachStateChangeListener(watch)
            val result = try {
                like(post.id, want)
            } finally {
                binding.root.removeOnAttachStateChangeListener(watch)
            }
            when (result) {
                is ApiResult.Success -> if (!reused) result.data?.let {
                    binding.likeIcon.isSelected = want
                    binding.likeCount.text = it.like_count.toString()
                }
                is ApiResult.Error -> AppContext.showToast(describe(result))
                else -> Unit
            }
        }
    }

    /** The message of a failed call: the server's error code (and detail), else the HTTP message. */
    @JvmStatic
    fun describe(error: ApiResult.Error<*>): String {
        val parsed = error.rawBody?.let {
            try {
                Shaft.sGson.fromJson(it, PlazaErrorBody::class.java)
            } catch (e: RuntimeException) {
                null
            }
        }
        if (parsed?.error != null) {
            return if (parsed.detail.isNullOrEmpty()) parsed.error else parsed.error + ": " + parsed.detail
        }
        return error.message?.takeIf { it.isNotEmpty() } ?: "HTTP ${error.statusCode}"
    }

    /** The error code that the server and [sendComment] give when no account is signed in. */
    const val LOGIN_REQUIRED = "login_required"
}
