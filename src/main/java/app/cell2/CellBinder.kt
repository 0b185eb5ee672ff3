/*
 * CellBinder picks one binding routine by its fixed integer variant and applies it to a FeedCell's
 * generated view binding. Each routine casts cell.binding to a specific binding class, and, where
 * it reads data, casts cell.requireItem() to a specific item class. The variant must therefore
 * match the layout and the item the cell holds, or the cast throws ClassCastException. Some
 * variants only clip the root to its outline and attach a ClickHandler. Others fill texts,
 * visibility, spans and Glide image loads, using the fragment for strings, resources and
 * cellWidth.
 */
package app.cell2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.databinding.CardBinding
import app.databinding.CreatorBinding
import app.databinding.FanboxBinding
import app.databinding.ImageBinding
import app.databinding.TwoTextBinding
import app.network.base.FeedCell
import app.util.EndressShow
import util.ViewUtils as BindingAdapters
import ceui.lisa.adapters.LongStringHelper
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide

/**
 * Implementing (FeedCell) -> Unit lets an instance be passed wherever a cell callback is taken;
 * the variant is set once per instance.
 */
class CellBinder(
    val fragment: FanboxFeedFragment,
    val variant: Int,
) : (FeedCell) -> Unit {

    override fun invoke(cell: FeedCell) {
        // Values 0 to 6 map to their own routines; any other value, negatives included, falls
        // through to bindCreatorAvatarFull.
        when (variant) {
            0 -> bindTextRange(cell)
            1 -> bindClip(cell)
            2 -> bindFanboxThumb(cell)
            3 -> bindCreatorTitleFee(cell)
            4 -> bindTaskMeta(cell)
            5 -> bindImagePair(cell)
            6 -> bindFullscreen16x12(cell)
            else -> bindCreatorAvatarFull(cell)
        }
    }

    private fun bindTextRange(cell: FeedCell) {
        val ui = cell.binding as TwoTextBinding
        val view = ui.textSecond
        val item = cell.requireItem() as SnapshotManifest
        // Both branches set size and typeface, so a view bound again never keeps the style from an
        // earlier item.
        if (item.isTitle) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            view.setTypeface(null, Typeface.BOLD)
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            view.setTypeface(null, Typeface.NORMAL)
        }
        val text = item.text
        val styles = item.styles
        val links = item.links

        var spannable: CharSequence = text
        // With neither spans nor links, the plain text is used and no builder is made.
        if (links.isNotEmpty() || styles.isNotEmpty()) {
            val builder = SpannableStringBuilder(text)
            styles.forEach { span ->
                when (span.type) {
                    "bold" -> {
                        val styleSpan = StyleSpan(Typeface.BOLD)
                        val start = span.offset
                        val end = start + span.length
                        // The span is skipped when out of range or empty: for text of length 10,
                        // offset 8 with length 4 gives end 12 and is dropped. Style types other
                        // than "bold" are ignored.
                        if (start >= 0 && end <= text.length && span.length > 0) {
                            builder.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
            links.forEach { link ->
                val pageId = link.url.orEmpty()
                // A null or empty url skips this link; return@forEach works as continue.
                if (pageId.isEmpty()) return@forEach
                // A new IllustPageLoader is made for each link and placed under the same bounds
                // rule as the bold spans.
                val span = IllustPageLoader(fragment, pageId)
                val start = link.offset
                val end = start + link.length
                if (start >= 0 && end <= text.length && link.length > 0) {
                    builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            spannable = builder
        }

        // Selectable text only without links, since link clicks need LinkMovementMethod
        if (links.isEmpty()) {
            view.movementMethod = null
            view.setTextIsSelectable(true)
            view.text = spannable
        } else {
            // setTextIsSelectable replaces the movement method and resets the text, so
            // LinkMovementMethod is assigned after it; the reverse order would leave the link
            // spans without it.
            view.setTextIsSelectable(false)
            view.text = spannable
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun bindClip(cell: FeedCell) {
        val ui = cell.binding as FanboxBinding
        ui.root.clipToOutline = true
        // Here only the footer gets the handler, while the other clip variants attach theirs to
        // the root.
        BindingAdapters.setOnClick(ui.footer, ClickHandler(fragment, cell, 2))
    }

    private fun bindImagePair(cell: FeedCell) {
        val ui = cell.binding as ImageBinding
        ui.root.clipToOutline = true
        BindingAdapters.setOnClick(ui.root, ClickHandler(cell, fragment))
    }

    private fun bindFullscreen16x12(cell: FeedCell) {
        val ui = cell.binding as ImageBinding
        val item = cell.requireItem() as ImageItem
        val cover = item.image

        // A non-positive cellWidth falls back to screen width minus 12dp on each side, e.g. 1080
        // px at 3x density gives 1080 - 72 = 1008.
        val contentWidth = fragment.cellWidth
            .takeIf { it > 0 }
            ?: (fragment.resources.displayMetrics.widthPixels - BindingAdapters.dp(12) * 2)
        // The product is computed in Long so width times height cannot overflow Int. For 1008 wide
        // and an 800x2000 image: 1008*2000/800 = 2520, under the 4032 cap. Unknown sizes give
        // 1008*3/4 = 756.
        val height = if (cover.width > 0 && cover.height > 0) {
            (contentWidth.toLong() * cover.height / cover.width).toInt().coerceAtMost(contentWidth * 4)
        } else {
            contentWidth * 3 / 4
        }

        val image = ui.secondImage
        image.updateLayoutParams { this.height = height }
        // The thumbnail URL is preferred, and the original URL is used when it is null.
        LongStringHelper.loadWithPlaceholder(
            cover.thumbnailUrl ?: cover.originalUrl,
            Glide.with(image),
            R.color.v3_surface_2
        ).into(image)
    }

    private fun bindCreatorTitleFee(cell: FeedCell) {
        val ui = cell.binding as CreatorBinding
        ui.root.clipToOutline = true
        BindingAdapters.setOnClick(ui.root, ClickHandler(fragment, cell, 1))
    }

    private fun bindTaskMeta(cell: FeedCell) {
        val ui = cell.binding as CreatorBinding
        val item = cell.requireItem() as PlanItem
        val info = item.plan
        ui.name.text = info.title.orEmpty()
        ui.fee.text = fragment.getString(R.string.fanbox_fee_badge, info.fee)
        // Carriage returns become spaces before trimming; a description left empty hides the view.
        val desc = info.description.orEmpty().replace('\r', ' ').trim()
        ui.desc.isVisible = desc.isNotEmpty()
        ui.desc.text = desc
        val backgroundUrl = info.coverImageUrl.orEmpty()
        // An empty cover URL hides the background view and starts no load.
        ui.background.isVisible = backgroundUrl.isNotEmpty()
        if (backgroundUrl.isNotEmpty()) {
            LongStringHelper.loadWithPlaceholder(
                backgroundUrl,
                Glide.with(ui.background),
                R.color.v3_surface_2
            ).into(ui.background)
        }
    }

    private fun bindCreatorAvatarFull(cell: FeedCell) {
        val ui = cell.binding as CardBinding
        ui.root.clipToOutline = true
        BindingAdapters.setOnClick(ui.root, ClickHandler(fragment, cell, 0))
    }

    private fun bindFanboxThumb(cell: FeedCell) {
        val fanboxUi = cell.binding as FanboxBinding
        val item = cell.requireItem() as PostItem
        val post = item.post

        fanboxUi.title.text = post.title.orEmpty()
        fanboxUi.planName.text = post.user?.name.orEmpty()
        fanboxUi.time.text = EndressShow.formatDate(post.publishedDatetime)
        // Only a positive feeRequired shows the fee badge; zero or below shows the free label.
        fanboxUi.fee.text = when {
            post.feeRequired > 0 -> fragment.getString(R.string.fanbox_fee_badge, post.feeRequired)
            else -> fragment.getString(R.string.fanbox_fee_free)
        }
        fanboxUi.locked.isVisible = post.isRestricted

        // The excerpt appears only when showDetail is set; otherwise the empty string hides the
        // summary.
        val summary = if (item.showDetail) {
            post.excerpt.orEmpty()
        } else {
            ""
        }
        fanboxUi.summary.isVisible = summary.isNotEmpty()
        fanboxUi.summary.text = summary

        // Null tags or tags that are all empty hide the view; the rest are joined with single
        // spaces.
        val tags = post.tags
            ?.asSequence()
            ?.filter { it.isNotEmpty() }
            ?.toList()
            .orEmpty()
        fanboxUi.tags.isVisible = tags.isNotEmpty()
        fanboxUi.tags.text = tags.joinToString(separator = " ") { tag -> tag }

        fanboxUi.cardStats.text = post.likeCount.toString()
        fanboxUi.commentStats.text = post.commentCount.toString()
        fanboxUi.footer.isVisible = item.showDetail

        // The post's coverImageUrl goes into the avatar view, which is hidden when that URL is
        // empty.
        val avatar = post.coverImageUrl
        fanboxUi.avatar.isVisible = avatar.isNotEmpty()
        if (avatar.isNotEmpty()) {
            LongStringHelper.loadWithPlaceholder(
                avatar,
                Glide.with(fanboxUi.avatar),
                R.color.v3_surface_2
            ).into(fanboxUi.avatar)
        }
        // Unlike the cover load above, this runs even when post.user is null, passing a null URL
        // to loadWithPlaceholder.
        LongStringHelper.loadWithPlaceholder(
            post.user?.iconUrl,
            Glide.with(fanboxUi.cover),
            R.color.v3_surface_2
        ).into(fanboxUi.cover)
    }
}
