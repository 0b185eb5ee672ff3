package comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.cell2.CellBinder2
import app.cell2.ChatFrame
import app.cell2.FanboxComment
import app.cell2.FanboxUser
import app.databinding.CommentBinding
import app.network.base.FeedCell
import app.network.base.FeedItem
import app.network.base.FeedRenderer
import app.network.base.FeedViewModel
import app.network.base.ProfileCell
import app.network.base.RefreshableFragment
import app.network.base.lazyFeedViewModel
import bindings.MergedBinding
import callbacks.DispatchLambda
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.pshaft.R
import entities.Comment
import kotlinx.coroutines.launch

/**
 * The comments screen of a work (相关评论: the Int argument "illust id", titled by "illust title"):
 * the site's comments, newest first, in the comment cells (CellBinder2 kinds 4 to 6); a tap on one
 * answers it, with its "reply to" banner (DispatchLambda case 11), and the input at the bottom
 * sends a comment; the site's refusal (an empty one) is shown.
 */
open class CommentsFragment : RefreshableFragment(R.layout.fragment_comments) {

    private val illustId by lazy { requireArguments().getInt("illust id").toLong() }

    /** The comments shown, by their id, and the one answered (null: the work). */
    private val shown = HashMap<String, Comment>()
    private var replyTo: Comment? = null

    private val feed by lazyFeedViewModel(String::class.java, false) {
        object : ProfileCell<String> {
            override suspend fun loadData(page: Int, param: String?): List<FeedItem> =
                PixivApiHolder.api.getIllustComments(illustId).comments.orEmpty().map { comment ->
                    shown[comment.id.toString()] = comment
                    val user = comment.user
                    ChatFrame(FanboxComment(comment.id.toString(), FanboxUser(user.id.toString(), user.name, user.profileImageUrls?.get("medium")),
                        comment.date, comment.comment))
                }
        }
    }

    override fun getViewModel(): FeedViewModel<*> = feed

    override fun createRenderers(): List<*> = listOf(CommentCells())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("illust title")?.let { requireActivity().title = it }
        view.requireViewById<View>(R.id.reply_cancel).setOnClickListener { answer(null) }
        val input = view.requireViewById<EditText>(R.id.comment_input)
        view.requireViewById<View>(R.id.comment_send).setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                runCatching { PixivApiHolder.api.addIllustComment(illustId, input.text.toString(), replyTo?.id) }
                    .onSuccess {
                        input.text = null
                        answer(null)
                        refresh()
                    }
                    .onFailure { Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /** Answers [comment] with the next comment sent (null: the work), as its banner shows. */
    private fun answer(comment: Comment?) {
        replyTo = comment
        val view = requireView()
        DispatchLambda(MergedBinding(view, view, view.findViewById(R.id.reply_to), view.findViewById(R.id.reply_banner)), 11, this)(comment)
    }

    /** The comment rows (cell_comment): CellBinder2 kinds 4 and 5 once, kind 6 on each bind; a tap answers the comment. */
    private inner class CommentCells : FeedRenderer<FeedItem, CommentBinding>(ChatFrame::class.java,
        { inflater: LayoutInflater, parent: ViewGroup, attach: Boolean ->
            val root = inflater.inflate(R.layout.cell_comment, parent, attach)
            CommentBinding(root, root.requireViewById(R.id.comment_icon), root.requireViewById(R.id.content),
                root.requireViewById(R.id.reply_count), root.requireViewById(R.id.time), root.requireViewById(R.id.user_name))
        }) {

        override fun onCreated(cell: FeedCell) {
            CellBinder2(4)(cell)
            CellBinder2(5)(cell)
            cell.itemView.setOnClickListener { answer(shown[(cell.requireItem() as ChatFrame).comment.id]) }
        }

        override fun onBind(cell: FeedCell) {
            CellBinder2(6)(cell)
        }
    }
}
