/*
 * Maps each integer kind to one job on a loosely typed input, so one function type can stand in
 * for many small callbacks. Binder kinds take a FeedCell and cast its binding and item to the
 * layout and model that kind expects, then write views. Their recycle partners stop animations,
 * clear images or detach objects kept in view tags. Other kinds transform a value: they build JSON
 * element descriptors, format a map entry or tag, bump ids or refresh follow flags. Kind 27 wires
 * its like button to a new CellBinder(28), so those two work as a pair.
 */
package ui.cells

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import bindings.CountBinding
import app.databinding.DescriptionViewHolder
import bindings.NovelCardBinding
import bindings.NovelDetailBinding
import bindings.NovelSpoilerCardBinding
import bindings.SeriesCardBinding
import bindings.SeriesDetailBinding
import app.databinding.SpoilerCardBinding
import app.databinding.UgoiraPlayerBinding
import ceui.lisa.adapters.IllustPageAdapter
import ceui.lisa.adapters.PageBinding
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import ceui.pixiv.widgets.ProgressImageButton
import com.bumptech.glide.Glide
import app.coroutines.ArtworkHolder
import app.network.base.FeedCell
import app.network.base.FeedItem
import androidx.core.view.OneShotPreDrawListener as PredrawListener
import app.download2.ChipBinder
import app.download2.IllustItem
import app.download2.IllustSpoilerFilter
import app.download2.NovelBookmarkState
import app.download2.NovelBookmarkState as NovelItem
import app.download2.NovelSpoilerV1
import app.artwork.IdItem
import app.artwork.PagedResult
import app.artwork.IllustStatus
import app.artwork.NovelSeriesItem
import app.artwork.SeriesWithLatest
import app.artwork.ShaftSettings
import androidx.core.graphics.ColorUtils as ColorLuminance
import common.AppContext
import jsonutil.JsonEscaper
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.illust.FragmentCallbackHandler
import listeners.LongClickListener
import listeners.StepLevel
import app.illust.ValueReceiver
import app.network.response.Illust.Tag as LabelText
import app.network.response.Illust.User as NovelAuthor
import settings.remote.SettingsSource
import seriesutil.SeriesUtils
import suppliers.DescriptorSupplier
import textutil.ellipsize
import util.ViewUtils as BindingAdapters
import bindings.ViewBindings
import java.text.NumberFormat

/**
 * Shared callback whose behaviour is selected by [kind]: descriptor building, cell binding
 * and recycling, and small item transformations.
 */
class CellBinder(val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts the input to the type its kind expects, so a mismatched input throws
     * ClassCastException. Binder branches end in Unit or in the result of their last call, and
     * transform branches return the new value.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        // The five elements are added in this order, so their element indices run 0 to 4. Each
        // nested descriptor is wrapped in a LazyDescriptor, so its supplier runs only when that
        // element's descriptor is first read, not while this one is being built.
        0 -> {
            val it = input as ClassSerialDescriptorBuilder
            it.element("JsonPrimitive", LazyDescriptor(DescriptorSupplier(20)))
            it.element("JsonNull", LazyDescriptor(DescriptorSupplier(21)))
            it.element("JsonLiteral", LazyDescriptor(DescriptorSupplier(22)))
            it.element("JsonObject", LazyDescriptor(DescriptorSupplier(23)))
            it.element("JsonArray", LazyDescriptor(DescriptorSupplier(24)))
        }
        // Writes the key through JsonEscaper, then ':', then the value's string form.
        // StringBuilder.append(Any?) writes "null" for a null value, and the key must be a String
        // or the cast throws.
        1 -> (input as Map.Entry<*, *>).let { (k, v) ->
            StringBuilder().also { JsonEscaper.escapeTo(k as String, it) }.append(':').append(v).toString()
        }
        2 -> (input as IllustItem).illust.title
        // Starts the particle animation only when the title or tags match the spoiler filter. A
        // null item or a non-match leaves the animation in whatever state it was in; stopping it
        // is left to kind 4.
        3 -> (input as FeedCell).let { cell ->
            (cell.item as IllustItem?)?.illust?.let { IllustSpoilerFilter.V1.matches(it.title) || IllustSpoilerFilter.V1.matchesTags(it.tags) }
                .let { if (it == true) (cell.binding as SpoilerCardBinding).particleView.setParticleAnimationRunning(true) }
        }
        // Recycle partner of kind 3; it stops the animation whether or not kind 3 started it.
        4 -> (input as FeedCell).let { cell ->
            (cell.binding as SpoilerCardBinding).particleView.setParticleAnimationRunning(false)
        }
        5 -> (input as NovelBookmarkState).novel.title
        // The novel counterpart of kind 3; kind 7 is its unconditional stop.
        6 -> (input as FeedCell).let { cell ->
            (cell.item as NovelBookmarkState?)?.novel?.let { NovelSpoilerV1.V1.matches(it.title) || NovelSpoilerV1.V1.matchesTags(it.tags) }
                .let { if (it == true) (cell.binding as NovelSpoilerCardBinding).particleView.setParticleAnimationRunning(true) }
        }
        7 -> (input as FeedCell).let { cell ->
            (cell.binding as NovelSpoilerCardBinding).particleView.setParticleAnimationRunning(false)
        }
        // Yields null when the novel has no user.
        8 -> (input as NovelItem).novel.user?.id
        9 -> (input as FeedCell).let { cell ->
            ViewBindings.resetImage((cell.binding as SeriesCardBinding).cover)
        }
        // Binds a series card. The placeholder colour shows until Glide finishes loading the
        // resolved URL, and kind 9 resets the same cover when the cell is recycled.
        10 -> (input as FeedCell).let { cell ->
            val artwork = (cell.requireItem() as ArtworkHolder).artwork
            val binding = cell.binding as SeriesCardBinding
            Glide.with(binding.cover).load(SettingsSaver.resolveUrl(artwork.imageUrl))
                .placeholder(R.color.light_bg).into(binding.cover)
            binding.title.text = artwork.title.orEmpty()
            // A null caption gives an empty subtitle instead of keeping text from an earlier bind.
            binding.subtitle.text = artwork.caption?.let { ellipsize(10, it) }.orEmpty()
            binding.badge.apply {
                // The badge is hidden for a null or empty label, and its text is still reset to ""
                // so a recycled view shows nothing stale.
                isVisible = !artwork.pageLabel.isNullOrEmpty()
                text = artwork.pageLabel.orEmpty()
            }
            Unit
        }
        11 -> (input as FeedCell).let { cell ->
            ViewBindings.resetImage((cell.binding as NovelCardBinding).cover)
        }
        // Same as kind 10 for the novel card, without a subtitle; kind 11 is its reset.
        12 -> (input as FeedCell).let { cell ->
            val artwork = (cell.requireItem() as ArtworkHolder).artwork
            val binding = cell.binding as NovelCardBinding
            Glide.with(binding.cover).load(SettingsSaver.resolveUrl(artwork.imageUrl))
                .placeholder(R.color.light_bg).into(binding.cover)
            binding.title.text = artwork.title.orEmpty()
            binding.badge.apply {
                isVisible = !artwork.pageLabel.isNullOrEmpty()
                text = artwork.pageLabel.orEmpty()
            }
            Unit
        }
        // Plain string concatenation, so "cat" gives "*#cat," and a null name gives "*#null,",
        // unlike kind 21, which maps null to "".
        13 -> (input as LabelText).let { "*#" + it.name + "," }
        14 -> (input as FeedCell).let { it.binding as UgoiraPlayerBinding }.rootView.play()
        15 -> (input as FeedCell).let { it.binding as UgoiraPlayerBinding }.rootView.pause()
        16 -> (input as FeedCell).let { it.binding as UgoiraPlayerBinding }.rootView.stop()
        // Hands the cell's binding to the page adapter saved in the item view's tag. The tag is
        // cleared afterwards, so a second call finds no adapter, and the safe cast skips the call.
        17 -> (input as FeedCell).let { cell ->
            val host = cell.itemView
            (host.getTag(R.id.tag_artwork_page_adapter) as? IllustPageAdapter)?.bindPages(
                PageBinding(cell.binding as c1.i)
            )
            host.setTag(R.id.tag_artwork_page_adapter, null)
        }
        18 -> (input as PagedResult).withFilter(emptyList())
        19 -> (input as FeedCell).let { cell ->
            val illust = (cell.requireItem() as ShaftSettings).illust
            // Uses the default locale's grouping, so 12345 reads "12,345" in an English locale;
            // null counts show as 0.
            val formatter = NumberFormat.getNumberInstance()
            (cell.binding as CountBinding).let { binding ->
                binding.bookmarkCount.text = formatter.format(illust.totalBookmarks ?: 0)
                binding.viewCount.text = formatter.format(illust.totalView ?: 0)
            }
        }
        // Removes the pre-draw listener stored on the description view, then clears the tag so a
        // recycled view does not keep a reference to it.
        20 -> (input as FeedCell).binding.let { binding ->
            val host = binding as DescriptionViewHolder
            (host.descriptionView.getTag(R.id.v3_desc_predraw_listener) as? PredrawListener)?.removeListener()
            host.descriptionView.setTag(R.id.v3_desc_predraw_listener, null)
        }
        21 -> (input as LabelText).name.orEmpty()
        // True only for an IdItem that has loaded at least one entry; any other FeedItem gives
        // false.
        22 -> (input as FeedItem).let { it is IdItem && it.loadedCount > 0 }
        // Recomputes both follow flags. The user record in ObjectStore, when found, overrides the
        // flag carried on the illust's own user, and an illust without a user counts as not
        // followed. The same instance is returned when nothing changed, so equality or identity
        // checks see no update. For example, a status with followed=false whose stored user is
        // followed yields a new IllustStatus with followed=true.
        23 -> (input as IllustStatus).let { status ->
            val illust = status.illust
            val followAuthor = illust.user?.let {
                store.ObjectStore.find(NovelAuthor::class.java, it.id)?.isFollowed ?: it.isFollowed
            } ?: false
            val followMap = illust.user?.let { ceui.pixiv.actions.FollowActions.isFollowing(it.id) } ?: false
            if (status.followed != followAuthor || status.followedInMap != followMap) IllustStatus(illust, followAuthor, followMap) else status
        }
        24 -> (input as IdItem).withId(input.id + 1)
        25 -> (input as IdItem).withId(input.id + 1)
        // Drops IdItems that have loaded entries and advances the id of those with none. Other
        // items, and IdItems with a negative count, pass through unchanged. For example,
        // [IdItem(id 5, 0 loaded), IdItem(3 loaded), X] becomes [IdItem(id 6), X].
        26 -> (input as List<FeedItem>).mapNotNull { item ->
            when {
                item is IdItem && item.loadedCount > 0 -> null
                item is IdItem && item.loadedCount == 0 -> item.withId(item.id + 1)
                else -> item
            }
        }
        27 -> (input as FeedCell).let { cell ->
            val binding = cell.binding as SeriesDetailBinding
            val series = (cell.requireItem() as SeriesWithLatest).series
            val ctx = binding.root.context
            val tags = binding.tagsView
            binding.titleView.text = series.title ?: ""
            // Tap and long-press on the title both carry the series with level 1.
            BindingAdapters.setOnClick(binding.titleView, StepLevel(series, 1))
            binding.titleView.setOnLongClickListener(LongClickListener(series, 1))
            val isBookmarked = series.isFavorite == true
            binding.likeButton.setImageResource(
                if (isBookmarked) R.drawable.icon_liked else R.drawable.icon_not_liked
            )
            // When bookmarked, the tint is cleared so the liked drawable shows its own colours;
            // otherwise the icon is tinted with the secondary text colour.
            binding.likeButton.imageTintList = if (isBookmarked) null
            else ColorStateList.valueOf(ctx.getColor(R.color.v3_text_3))
            // The click is routed to kind 28, which looks for a handler starting from the clicked
            // button.
            BindingAdapters.setOnClick(binding.likeButton, CellBinder(28))
            val tagList = mutableListOf(ctx.getString(R.string.manga_series_meta_type))
            val contentCount = SeriesUtils.episodeCount(series)
            // The episode-count tag is added only for a positive count, so a series with no
            // episodes shows only the type tag.
            if (contentCount > 0) tagList.add(ctx.getString(R.string.manga_series_episode_count, contentCount))
            val density = ctx.getResources().getDisplayMetrics().density
            val tv = TypedValue()
            ctx.getTheme().resolveAttribute(R.attr.colorPrimary, tv, true)
            val rawPrimary = tv.data
            val nm = ctx.getResources().getConfiguration().uiMode
            // Masks uiMode so that only the night bits are compared, ignoring the device-type bits
            // in the same field.
            val nightMode = (nm and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES
            // Palette derived from the theme's primary colour; only some of the results are used below
            SettingsSource.withAlpha(rawPrimary, 0.08f)
            SettingsSource.withAlpha(rawPrimary, 0.1f)
            SettingsSource.withAlpha(rawPrimary, 0.15f)
            // The pill background and border are the theme primary colour at 20% and 30% alpha.
            val pillBg = SettingsSource.withAlpha(rawPrimary, 0.2f)
            val pillBorder = SettingsSource.withAlpha(rawPrimary, 0.3f)
            SettingsSource.withAlpha(rawPrimary, 0.5f)
            SettingsSource.withAlpha(rawPrimary, 0.6f)
            // Surface colour against which the pill text is checked: at night a desaturated, very
            // dark shade of the primary, and by day a half-saturated shade near white.
            val surface = if (nightMode) {
                SettingsSource.withLightness(SettingsSource.scaleSaturation(rawPrimary, 0.16f), 0.135f)
            } else {
                SettingsSource.replaceLightness(SettingsSource.scaleSaturation(rawPrimary, 0.5f), 0.96f)
            }
            if (nightMode) {
                SettingsSource.withAlpha(SettingsSource.floorLightness(rawPrimary, 0.6f), 0.12f)
            } else {
                SettingsSource.withAlpha(SettingsSource.capLightness(rawPrimary, 0.4f), 0.12f)
            }
            // Starts from the primary with its lightness floored at 0.6 at night or capped at 0.4
            // by day, then ensureContrast adjusts it against the surface for the current mode.
            val pillText = SettingsSource.ensureContrast(
                if (nightMode) SettingsSource.floorLightness(rawPrimary, 0.6f) else SettingsSource.capLightness(rawPrimary, 0.4f),
                surface,
                nightMode
            )
            if (nightMode) {
                SettingsSource.withAlpha(SettingsSource.floorLightness(rawPrimary, 0.72f), 0.9f)
            } else {
                SettingsSource.withAlpha(SettingsSource.capLightness(rawPrimary, 0.35f), 0.9f)
            }
            if (nightMode) {
                SettingsSource.floorLightness(rawPrimary, 0.7f)
            } else {
                SettingsSource.capLightness(rawPrimary, 0.38f)
            }
            if (nightMode) {
                SettingsSource.withAlpha(SettingsSource.floorLightness(rawPrimary, 0.68f), 0.7f)
            } else {
                SettingsSource.withAlpha(SettingsSource.capLightness(rawPrimary, 0.35f), 0.7f)
            }
            if (!nightMode) {
                SettingsSource.capLightness(rawPrimary, 0.3f)
            }
            SettingsSource.rotateHue(rawPrimary, 40f)
            if (!nightMode) {
                SettingsSource.ensureContrast(
                    SettingsSource.withLightness(SettingsSource.scaleSaturation(rawPrimary, 0.4f), 0.45f),
                    surface,
                    false
                )
            }
            if (!(ColorLuminance.calculateLuminance(rawPrimary) < 0.5)) {
                SettingsSource.capLightness(rawPrimary, 0.25f)
            }
            tags.text = tagList.joinToString("  ·  ")
            // A 999 corner radius exceeds half the height of any normal chip, so the ends are
            // fully rounded. The 1dp stroke is converted to pixels and truncated, so a density of
            // 2.75 gives 2px.
            tags.background = android.graphics.drawable.GradientDrawable().apply {
                shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                cornerRadius = 999f
                setColor(pillBg)
                setStroke((1 * density).toInt(), pillBorder)
            }
            tags.setTextColor(pillText)
            val latestId = (cell.requireItem() as SeriesWithLatest).latestId
            val latestActNumber = (cell.requireItem() as SeriesWithLatest).latestNumber
            // The continue button needs both the id to open and the number to show; if either is
            // missing it is hidden.
            if (latestId != null && latestActNumber != null) {
                binding.continueView.apply {
                    isVisible = true; text = ctx.getString(R.string.read_latest_episode_with_num, latestActNumber)
                }
                BindingAdapters.setOnClick(binding.continueView, FragmentCallbackHandler(latestId, 1))
            } else {
                binding.continueView.apply {
                    // The listener is cleared as well, because a recycled view could otherwise
                    // still open an earlier series' episode.
                    isVisible = false; setOnClickListener(null)
                }
            }
            Unit
        }
        28 -> (input as ProgressImageButton).let { button ->
            // Find the nearest fragment up the hierarchy, or else its activity, that handles the click
            val fragment: Fragment? = try {
                // Any exception while looking up the fragment is treated as having no fragment,
                // and in that case the click goes unhandled.
                AppContext.findFragment(button)
            } catch (e: Exception) {
                null
            }
            val receiver: ValueReceiver? = if (fragment != null) {
                var current: Fragment? = fragment
                var found: ValueReceiver? = null
                // Checks the fragment itself first, then each parent in turn, and stops at the
                // first ValueReceiver. If no fragment up to the root is a receiver, it falls back
                // to the starting fragment's activity, which may also not be one.
                while (true) {
                    if (current == null) {
                        found = fragment.activity as? ValueReceiver
                        break
                    }
                    found = current as? ValueReceiver
                    if (found != null) {
                        break
                    }
                    current = current.parentFragment
                }
                found
            } else {
                null
            }
            receiver?.onClickLike(button)
            Unit
        }
        else -> (input as FeedCell).let { cell ->
            val binding = cell.binding as NovelDetailBinding
            val series = (cell.requireItem() as NovelSeriesItem).series
            val seriesIdChip = binding.seriesIdChip
            val openSeriesChip = binding.openSeriesChip
            val seriesLinkChip = binding.seriesLinkChip
            val contentCountChip = binding.contentCountChip
            val userLinkChip = binding.userLinkChip
            val authorIdChip = binding.authorIdChip
            val authorChip = binding.authorChip
            // The series id chip is shown for every series; chip label and value are the same
            // text.
            ChipBinder.setChip(seriesIdChip, R.string.novel_chip_series_id, series.id.toString(), series.id.toString())
            val author = series.author
            // The author chips need the author; without one, all three are hidden.
            if (author != null) {
                ChipBinder.setChip(authorChip, R.string.novel_chip_author, author.name.orEmpty(), author.name.orEmpty())
                ChipBinder.setChip(authorIdChip, R.string.novel_chip_author_id, author.id.toString(), author.id.toString())
                ChipBinder.setLinkChip(R.string.novel_chip_user_link, userLinkChip, "https://www.pixiv.net/users/${author.id}")
            } else {
                authorChip.isVisible = false
                authorIdChip.isVisible = false
                userLinkChip.isVisible = false
            }
            val contentCount = SeriesUtils.episodeCount(series)
            // A count of zero or below hides the chip instead of showing 0.
            if (contentCount > 0) {
                ChipBinder.setChip(contentCountChip, R.string.manga_series_chip_content_count, contentCount.toString(), contentCount.toString())
            } else {
                contentCountChip.isVisible = false
            }
            // The series web address is built from both the author id and the series id, so both
            // series link chips are hidden when there is no author.
            if (author != null) {
                val url = "https://www.pixiv.net/user/${author.id}/series/${series.id}"
                ChipBinder.setClickableChip(R.string.novel_chip_series_link, seriesLinkChip, url)
                ChipBinder.setLinkChip(R.string.novel_chip_open_series_link, openSeriesChip, url)
            } else {
                seriesLinkChip.isVisible = false
                openSeriesChip.isVisible = false
            }
            Unit
        }
    }
}
