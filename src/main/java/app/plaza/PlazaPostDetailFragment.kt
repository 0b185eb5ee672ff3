/*
 * Shows one plaza post by reshaping the chat layout: the emoji controls are hidden, the title row
 * is rebuilt with Back and More, and the list stacks four adapters (post, comment heading,
 * comments, empty placeholder). While the view is started, every emitted PostDetailState is pushed
 * into these adapters and views, and notices go to AckHandler. The send button passes the box's
 * text to the model, and the box is emptied only after a send finishes without an error. More is
 * visible only when the post's author is the signed-in user, and it leads to a confirmed Delete.
 */
package app.plaza

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrameBinding
import app.dialog.ThemedDialogBuilder
import ceui.lisa.network.PlazaComment
import ceui.pixiv.pshaft.R
import dialogs.DialogConfig
import kotlinx.coroutines.launch
import session.SessionHolder
import tools.ToolsListener

/**
 * One plaza post ("Plaza帖子详情", its id in "plaza_post_id"): the post, the comments under it
 * (more loaded at the end of the list), and a box to write a comment; Back, and for the post's
 * author More with Delete.
 */
class PlazaPostDetailFragment : ResultCallback(R.layout.fragment_chat) {

    /** The post's id from the arguments. */
    @JvmField
    val postIdLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, NavigationClickListener(this, 0))

    /** The post's model (getViewModel() from Java). */
    override val viewModel: PostDetailViewModel by lazy {
        // ViewModelProvider keeps one PostDetailViewModel per fragment, so this factory runs only
        // when none is stored yet; the instance comes from NavigationClickListener kind 1 and is
        // cast unchecked to T.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NavigationClickListener(this@PlazaPostDetailFragment, 1).c() as T
        })[PostDetailViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.requireViewById<TextView>(R.id.chat_title)
        val list = view.requireViewById<RecyclerView>(R.id.recycler_view)
        val input = view.requireViewById<EditText>(R.id.et_input)
        val send = view.requireViewById<Button>(R.id.btn_send)
        // The chat layout's emoji button, new-messages badge and emoji panel stay hidden for the
        // whole life of this view.
        view.requireViewById<View>(R.id.btn_emoji).visibility = View.GONE
        view.requireViewById<View>(R.id.new_messages_badge).visibility = View.GONE
        view.requireViewById<View>(R.id.emoji_panel).visibility = View.GONE
        // The title between Back and More (IllustPageLoader kinds 0 and 1); More is the author's.
        val header = LinearLayout(requireContext()).apply { gravity = Gravity.CENTER_VERTICAL }
        (title.parent as ViewGroup).apply { removeView(title); addView(header, 0) }
        // Builds one header icon; its click goes to IllustPageLoader, and the kind chooses the
        // action.
        fun button(icon: Int, kind: Int) = ImageView(requireContext()).apply {
            setImageResource(icon)
            setOnClickListener(IllustPageLoader(this@PlazaPostDetailFragment, kind))
        }
        header.addView(button(R.drawable.ic_arrow_back_white_shadow, 0))
        // Width 0 with weight 1 lets the title take all the space left between the two icons,
        // which pushes More to the end of the row.
        header.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // Set before the state collector starts. onMoreClicked reads this lateinit field, so
        // calling it before onViewCreated throws.
        moreButton = button(android.R.drawable.ic_menu_more, 1)
        header.addView(moreButton)

        val postAdapter = CommentsAdapter(viewModel.postId, null)
        val titleAdapter = CommentsTitleAdapter()
        val commentAdapter = CommentRows()
        val emptyAdapter = EmptyCommentsAdapter()
        list.layoutManager = LinearLayoutManager(requireContext())
        // The rows appear in this order: post, comment heading, comments, then the empty
        // placeholder.
        list.adapter = ConcatAdapter(postAdapter, titleAdapter, commentAdapter, emptyAdapter)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This check runs on every scroll event at the bottom. Repeated requests are
                // filtered by the model: loadMoreComments returns once the last page is loaded,
                // and loadComments returns while a page is loading.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMoreComments()
            }
        })
        // The send button's handler (RefreshCallback kind 1: onSendClicked).
        send.setOnClickListener(RefreshCallback(this, 1))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts on start; the state flow then
            // hands over its current value, so the views catch up.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Local to this collector, so it starts as false again each time collection
                    // restarts.
                    var wasSending = false
                    viewModel.state.collect { state ->
                        title.text = state.post?.display_name ?: state.error.orEmpty()
                        // With no post loaded yet, authorId is null, never equal to the user id,
                        // so More stays hidden.
                        moreButton.visibility = if (state.post?.authorId == SessionHolder.currentUserId()) View.VISIBLE else View.GONE
                        // A deleted post leaves the page; the feed drops it as well.
                        if (state.deleted) requireActivity().finish()
                        // Each state replaces the data of all four adapters and rebinds every row.
                        postAdapter.comment = state.post
                        postAdapter.notifyDataSetChanged()
                        titleAdapter.commentCount = state.commentTotal
                        titleAdapter.notifyDataSetChanged()
                        commentAdapter.comments = state.comments
                        commentAdapter.notifyDataSetChanged()
                        // The placeholder waits for comment loading to end, so it does not show
                        // during a page load.
                        emptyAdapter.showEmpty = state.comments.isEmpty() && !state.loadingComments
                        emptyAdapter.notifyDataSetChanged()
                        // Disabling during a send matches the guard in sendComment, which also
                        // ignores a second send.
                        send.isEnabled = !state.sending
                        // A comment sent without an error empties the box.
                        if (wasSending && !state.sending && state.error == null) input.setText("")
                        wasSending = state.sending
                    }
                }
                // notices has no replay. A notice emitted while nothing collects is not shown
                // later.
                launch { viewModel.notices.collect(AckHandler.INSTANCE) }
            }
        }
    }

    /** The send button: writes the input box's text as a comment. */
    override fun onSendClicked() {
        // Returns doing nothing once the view is gone.
        val input = view?.findViewById<EditText>(R.id.et_input) ?: return
        // Sent untrimmed; sendComment trims the text and drops it when blank.
        viewModel.sendComment(input.text.toString())
    }

    private lateinit var moreButton: ImageView

    /** The detail's More button (IllustPageLoader kind 1): Delete, confirmed (GoogleTranslator deletes the post). */
    fun onMoreClicked() {
        val menu = PopupMenu(requireContext(), moreButton)
        menu.menu.add(R.string.chat_delete)
        // The menu has only Delete, so any item click opens the confirmation.
        menu.setOnMenuItemClickListener {
            val confirm = DialogConfig(requireContext(), 0)
            confirm.message = getString(R.string.plaza_delete_confirm)
            confirm.addItemFromResource(R.string.plaza_delete_cancel, 1, ToolsListener(22))
            confirm.addItemFromResource(R.string.chat_delete, 1, GoogleTranslator(this))
            ThemedDialogBuilder.createDialog(confirm).show()
            // Returning true marks the menu click as handled.
            true
        }
        menu.show()
    }

    /** The comments, one row each: the writer and the text. */
    private class CommentRows : RecyclerView.Adapter<CommentViewHolder>() {
        /**
         * Replaced as a whole list by the state collector, never changed in place.
         */
        var comments: List<PlazaComment> = emptyList()

        override fun getItemCount(): Int = comments.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val text = TextView(parent.context)
            // 12dp in pixels; at density 2.0, pad is 24px horizontally and 12px (pad / 2)
            // vertically.
            val pad = (12 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(pad, pad / 2, pad, pad / 2)
            frame.addView(text)
            return CommentViewHolder(FrameBinding(frame))
        }

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            val comment = comments[position]
            // The text view is the frame's only child, added in onCreateViewHolder.
            val text = holder.binding.rootView.getChildAt(0) as TextView
            // Without a display name, the uid is shown instead; for example, uid 42 with text "hi"
            // gives "42\nhi".
            text.text = (comment.display_name ?: comment.uid.toString()) + "\n" + comment.text
        }
    }
}
