package app.artwork

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComposerBinding
import app.databinding.IllustActionBarBinding
import app.feed.view.FragmentFeedBinding
import ceui.pixiv.ui.comments.CommentComposerView

// The artwork screen's names for the slots of the shared bindings. ComposerBinding variant 0 is
// fragment_artwork_v3; IllustActionBarBinding kind 6 is its fab bar.

val ComposerBinding.collapsePill: LinearLayout get() = leadingLayout
val ComposerBinding.commentComposer: CommentComposerView get() = statusView as CommentComposerView
val ComposerBinding.composerRoot: LinearLayout get() = row8
val ComposerBinding.fabBarBinding: IllustActionBarBinding get() = contentHolder as IllustActionBarBinding
val ComposerBinding.navMore: ImageView get() = row9 as ImageView
val ComposerBinding.pageProgressPill: TextView get() = secondaryTitle
val ComposerBinding.pageStatusRetry: TextView get() = secondaryText
val ComposerBinding.toolbar: Toolbar get() = headerView as Toolbar
val ComposerBinding.topEndPillGap: Space get() = trailingView as Space
val ComposerBinding.topEndPillRow: LinearLayout get() = footerLayout
val ComposerBinding.topOverlayColumn: LinearLayout get() = bottomLayout

/** The download button with its progress ring. */
val IllustActionBarBinding.primaryAction: View get() = fabDownloadContainer
/** The divider that follows the download button. */
val IllustActionBarBinding.primaryLabel: View get() = fabDivider
/** The bookmark (star) button. */
val IllustActionBarBinding.secondaryAction: View get() = fabBookmark
val IllustActionBarBinding.extraDivider: View get() = fabCommentDivider
val IllustActionBarBinding.extraAction: View get() = fabComment

val FragmentFeedBinding.recyclerView: RecyclerView get() = feedList as RecyclerView
