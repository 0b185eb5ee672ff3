/*
 * Maps a value to a result chosen by a kind fixed at construction, with thirty branches in one
 * function object. Most branches cast a FeedCell's binding and item to one type, then round
 * corners, fill text, set margins or tint a card. The rest turn a string, map entry, coroutine
 * element, SynonymEntry or MirrorEntry into a derived value, or log it. Each branch casts its
 * input unchecked, so a wrong type for the kind throws ClassCastException.
 */
package app.cell2

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorTools
import app.config.ValuePair
import app.databinding.CommentBinding
import app.databinding.CoverBinding
import app.databinding.CoverCreatorBinding
import app.databinding.ImagePairBinding
import app.databinding.PlanBinding
import app.databinding.RootTextBinding
import app.databinding.TextIconBinding
import app.databinding.TextPairBinding
import app.databinding.TintedCellBinding
import androidx.core.graphics.ColorUtils
import analytics.AnalyticsHolder
import app.network.base.FeedCell
import app.network.response.Illust
import app.tags.LabeledIconItem
import app.text.placeholder.PlaceholderSpan
import app.util.EndressShow
import bindings.ViewBindings
import ceui.lisa.adapters.GlideRequests
import ceui.pixiv.db.mirror.MirrorEntry
import ceui.pixiv.db.synonym.SynonymEntry
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineDispatcher
import util.ViewUtils

/**
 * kind is never range-checked: any value outside 0 to 28, negative ones included, falls to the
 * MirrorEntry tags branch.
 */
class CellBinder2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val binding = (value as FeedCell).binding as CoverBinding
            ViewBindings.roundCorners(binding.cover)
            ViewBindings.roundCorners(binding.creatorIcon)
            Unit
        }
        1 -> {
            val cell = value as FeedCell
            (cell.binding as TextPairBinding).firstText.text = (cell.requireItem() as HeaderItem).title
            Unit
        }
        2 -> {
            ViewBindings.roundCorners(((value as FeedCell).binding as PlanBinding).planCover)
            Unit
        }
        // Kinds 3 and 10 do the same thing: "art" becomes "#art", and an empty string becomes "#".
        3 -> "#" + (value as String)
        4 -> {
            ((value as FeedCell).binding as CommentBinding).root.clipToOutline = true
            Unit
        }
        5 -> {
            ViewBindings.roundCorners(((value as FeedCell).binding as CommentBinding).commentIcon)
            Unit
        }
        6 -> {
            val cell = value as FeedCell
            val comment = (cell.requireItem() as ChatFrame).comment
            val binding = cell.binding as CommentBinding

            val titleView = binding.userName
            val iconView = binding.commentIcon
            val countView = binding.replyCount

            // Null names and bodies are written as empty strings, so a reused view never keeps
            // text from its previous comment.
            titleView.text = comment.user?.name ?: ""
            binding.time.text = EndressShow.formatDate(comment.createdAt)
            binding.content.text = comment.body ?: ""

            // A reply count of zero or less hides the view, though its text is still set; for
            // example, 0 gives a hidden "0".
            countView.visibility = if (comment.replyCount > 0) View.VISIBLE else View.GONE
            countView.text = comment.replyCount.toString()

            // The root's layout params are cast to RecyclerView.LayoutParams, so this only works
            // while the view sits in a RecyclerView; setting them back applies the new margin.
            val itemView = binding.root

            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // Replies (depth above 0) are indented by 24dp, and top-level comments get 0
                // explicitly, which clears any indent left by an earlier bind of the same view.
                marginStart = if ((cell.requireItem() as ChatFrame).depth > 0) ViewUtils.dp(24) else 0
            }.let(itemView::setLayoutParams)

            val requestManager = Glide.with(iconView)
            GlideRequests.loadUrl(comment.user?.iconUrl, requestManager, R.color.v3_surface_2).into(iconView)
            Unit
        }
        7 -> {
            ViewBindings.roundCorners(((value as FeedCell).binding as ImagePairBinding).image)
            Unit
        }
        8 -> {
            val cell = value as FeedCell
            (cell.binding as RootTextBinding).textView.text = (cell.requireItem() as TextItem).text
            Unit
        }
        9 -> {
            val binding = (value as FeedCell).binding as CoverCreatorBinding
            ViewBindings.roundCorners(binding.cover)
            ViewBindings.roundCorners(binding.creatorIcon)
            Unit
        }
        10 -> "#" + (value as String)
        11 -> (value as PlaceholderSpan).label
        12 -> {
            val binding = (value as FeedCell).binding as TintedCellBinding
            val context = binding.root.context
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            val primary = typedValue.data
            // 0x30 masks the night bits of uiMode and 32 is the night-yes value, so isDark is
            // false when night mode is off or undefined.
            val isDark = (context.resources.configuration.uiMode and 0x30) == 32

            // Only the card color below is applied; the other palette values are computed and discarded.
            ColorTools.withAlpha(primary, 0.08f)
            ColorTools.withAlpha(primary, 0.1f)
            ColorTools.withAlpha(primary, 0.15f)
            ColorTools.withAlpha(primary, 0.2f)
            ColorTools.withAlpha(primary, 0.3f)
            ColorTools.withAlpha(primary, 0.5f)
            ColorTools.withAlpha(primary, 0.6f)

            val surfaceColor = if (isDark) {
                ColorTools.withLightness(ColorTools.withSaturation(primary, 0.16f), 0.135f)
            } else {
                ColorTools.towardWhite(ColorTools.withSaturation(primary, 0.5f), 0.96f)
            }
            if (isDark) {
                ColorTools.withAlpha(ColorTools.lighten(primary, 0.6f), 0.12f)
            } else {
                ColorTools.withAlpha(ColorTools.darken(primary, 0.4f), 0.12f)
            }
            ColorTools.readableOn(
                if (isDark) ColorTools.lighten(primary, 0.6f) else ColorTools.darken(primary, 0.4f),
                surfaceColor,
                isDark
            )
            if (isDark) {
                ColorTools.withAlpha(ColorTools.lighten(primary, 0.72f), 0.9f)
            } else {
                ColorTools.withAlpha(ColorTools.darken(primary, 0.35f), 0.9f)
            }
            if (isDark) {
                ColorTools.lighten(primary, 0.7f)
            } else {
                ColorTools.darken(primary, 0.38f)
            }
            if (isDark) {
                ColorTools.withAlpha(ColorTools.lighten(primary, 0.68f), 0.7f)
            } else {
                ColorTools.withAlpha(ColorTools.darken(primary, 0.35f), 0.7f)
            }
            if (!isDark) {
                ColorTools.darken(primary, 0.3f)
            }
            ColorTools.shiftHue(primary, 40.0f)
            if (!isDark) {
                ColorTools.readableOn(
                    ColorTools.withLightness(ColorTools.withSaturation(primary, 0.4f), 0.45f),
                    surfaceColor,
                    false
                )
            }
            if (!(ColorUtils.calculateLuminance(primary) < 0.5)) {
                ColorTools.darken(primary, 0.25f)
            }

            // blendARGB takes 16% of primary in dark mode and 14% in light mode; with 14%, a
            // surface channel of 240 and a primary channel of 100 give 240×0.86 + 100×0.14 ≈ 220.
            val cardColor = ColorUtils.blendARGB(surfaceColor, primary, if (isDark) 0.16f else 0.14f)
            // mutate keeps the tint from reaching other views that share this background's
            // drawable state; a background that is not a GradientDrawable is left untinted.
            val drawable = binding.card.background.mutate()
            (drawable as? GradientDrawable)?.setColor(cardColor)
            Unit
        }
        13 -> {
            val cell = value as FeedCell
            val binding = cell.binding as TextIconBinding
            val labelView = binding.label
            val iconView = binding.icon
            // A null tag name shows as empty text; the icon resource is set as the background
            // before its outline is rounded.
            labelView.text = (cell.requireItem() as LabeledIconItem).tag.name ?: ""
            iconView.setBackgroundResource((cell.requireItem() as LabeledIconItem).iconRes)
            ViewBindings.roundOutline(iconView)
            Unit
        }
        // Kinds 14 and 16 test whether the pair's primary or secondary is non-null. Kinds 15 and
        // 17 format that side as key:value: key "w" with primary 2 gives "w:2", while a null side
        // prints "w:null".
        14 -> ((value as Map.Entry<*, *>).value as ValuePair).primary != null
        15 -> (value as Map.Entry<*, *>).let {
            "${(it.key as String)}:${((it.value as ValuePair).primary)}"
        }
        16 -> ((value as Map.Entry<*, *>).value as ValuePair).secondary != null
        17 -> (value as Map.Entry<*, *>).let {
            "${(it.key as String)}:${((it.value as ValuePair).secondary)}"
        }
        // This is a safe cast: elements that are not a CoroutineDispatcher yield null instead of
        // throwing.
        18 -> (value as kotlin.coroutines.CoroutineContext.Element) as? CoroutineDispatcher
        19 -> {
            value as Exception
            AnalyticsHolder.error(value)
            Unit
        }
        20 -> {
            // The Int is only type-checked; the result is always false.
            value as Int
            false
        }
        21 -> (value as Illust).id
        22 -> {
            val line = value as String
            // Empty or whitespace-only lines are dropped; for all others the tag is set again
            // before each log call.
            if (!line.isBlank()) {
                AnalyticsHolder.instance.tag("RifeInterpolate")
                AnalyticsHolder.logDebug(line)
            }
            Unit
        }
        // True when alias is null, empty or whitespace only.
        23 -> (value as SynonymEntry).alias.isNullOrBlank()
        24 -> (value as SynonymEntry).name
        // The parameter type admits no value, so every input fails here.
        25 -> value as Nothing
        // Kinds 26 to 28 each return one MirrorEntry field; the default branch copies tags into a
        // set, dropping duplicates.
        26 -> (value as MirrorEntry).let { it.title }
        27 -> (value as MirrorEntry).let { it.author }
        28 -> (value as MirrorEntry).let { it.date }
        else -> (value as MirrorEntry).let { it.tags.toSet() }
    }
}
