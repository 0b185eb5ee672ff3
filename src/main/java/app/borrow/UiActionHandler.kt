/*
 * Packs many small callbacks into one function object whose integer kind, fixed at construction,
 * picks what is done with its single argument. Kinds 0 to 2 summarise a page as count and has-next
 * text, 3 to 10 pull one field out of a list entry, match or item, 11 and 13 answer yes/no
 * questions, 12 and 28 reset views in a cell, and 15 to 27 persist reader settings. Every cast
 * assumes the caller passes the type its kind expects; a wrong type throws, and an unlisted kind
 * returns Unit.
 */
package app.borrow

import app.databinding.CommentCellBinding
import app.databinding.CoverCellBinding
import app.failures.Failure
import app.failures.FailureCodes
import app.failures.HttpFailure
import app.failures.NetworkFailure
import app.importer.CountState
import app.importer.Item
import app.importer.ListItem
import app.network.base.FeedCell
import app.network.response.IllustPage
import app.network.response.NovelPage
import app.reader.Direction
import app.reader.model.ScaleMode as FitMode
import app.reader.FlipAnimation
import reader.ReaderMode as ViewMode
import app.reader.ViewerRefresh
import app.reader.ViewerSettings
import app.ui.hide
import app.widgets.collapse
import ceui.pixiv.pshaft.R

// Reader setting changes store the value and then tell the reader which refresh they need.
class UiActionHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? = when (kind) {
        // A null item list counts as 0 and a null or blank nextUrl means no next page, so 30 items
        // with a next URL give "illust_count=30 has_next=true".
        0 -> "illust_count=${(x as IllustPage).items?.size ?: 0} has_next=${!x.nextUrl.isNullOrBlank()}"
        1 -> "novel_count=${(x as NovelPage).items?.size ?: 0} has_next=${!x.nextUrl.isNullOrBlank()}"
        // Produces exactly the same text as kind 1.
        2 -> "novel_count=${(x as NovelPage).items?.size ?: 0} has_next=${!x.nextUrl.isNullOrBlank()}"
        3 -> (x as ListItem).name
        4 -> (x as ListItem).path
        5 -> (x as ListItem).id
        // Kinds 6 to 8 repeat kinds 3 to 5 field for field.
        6 -> (x as ListItem).name
        7 -> (x as ListItem).path
        8 -> (x as ListItem).id
        9 -> (x as MatchResult).value
        10 -> (x as Item).title
        // False only for UNKNOWN, true for every other count state.
        11 -> (x as CountState) != CountState.UNKNOWN
        // Requires a cover-cell binding; any other binding type throws here.
        12 -> { ((x as FeedCell).binding as CoverCellBinding).cover.hide(); Unit }
        // The when has no else, so the language requires Failure to be sealed with these two cases
        // covering it; true means the code or error is outside the retryable sets.
        13 -> when (val f = x as Failure) {
            is HttpFailure -> f.code !in FailureCodes.retryableCodes
            is NetworkFailure -> f.error !in FailureCodes.retryableErrors
        }
        // Accepts anything and does nothing.
        14 -> Unit
        15 -> { ViewerSettings.shared().putBoolean("c_tap_reversed", x as Boolean); ViewerSettings.notifyChanged(ViewerRefresh.NONE); Unit }
        // Enums are stored by constant name; flip animation, direction, mode and page-number
        // changes all ask for a PAGE refresh.
        16 -> { ViewerSettings.shared().putString("c_flip_anim", (x as FlipAnimation).name); ViewerSettings.notifyChanged(ViewerRefresh.PAGE); Unit }
        17 -> { ViewerSettings.shared().putString("c_direction", (x as Direction).name); ViewerSettings.notifyChanged(ViewerRefresh.PAGE); Unit }
        // Fit mode, preload and original-image changes ask for RELOAD instead.
        18 -> { ViewerSettings.shared().putString("c_fit", (x as FitMode).name); ViewerSettings.notifyChanged(ViewerRefresh.RELOAD); Unit }
        // Clamped before storing, so 0.9 is saved as 0.6 and -0.2 as 0.
        19 -> { ViewerSettings.shared().putFloat("c_warm_filter", (x as Float).coerceIn(0f, 0.6f)); ViewerSettings.notifyChanged(ViewerRefresh.FILTER); Unit }
        // Clamped to 0..8, so a request for 12 is stored as 8.
        20 -> { ViewerSettings.shared().putInt("c_preload", (x as Int).coerceIn(0, 8)); ViewerSettings.notifyChanged(ViewerRefresh.RELOAD); Unit }
        // The lower bound is 0.01 rather than 0, so 0 is saved as 0.01.
        21 -> { ViewerSettings.shared().putFloat("c_brightness", (x as Float).coerceIn(0.01f, 1f)); ViewerSettings.notifyChanged(ViewerRefresh.BRIGHTNESS); Unit }
        22 -> { ViewerSettings.shared().putString("c_mode", (x as ViewMode).name); ViewerSettings.notifyChanged(ViewerRefresh.PAGE); Unit }
        23 -> { ViewerSettings.shared().putBoolean("c_keep_screen_on", x as Boolean); ViewerSettings.notifyChanged(ViewerRefresh.NONE); Unit }
        24 -> { ViewerSettings.shared().putBoolean("c_immersive", x as Boolean); ViewerSettings.notifyChanged(ViewerRefresh.NONE); Unit }
        25 -> { ViewerSettings.shared().putBoolean("c_page_num", x as Boolean); ViewerSettings.notifyChanged(ViewerRefresh.PAGE); Unit }
        26 -> { ViewerSettings.shared().putBoolean("c_load_original", x as Boolean); ViewerSettings.notifyChanged(ViewerRefresh.RELOAD); Unit }
        27 -> { ViewerSettings.shared().putBoolean("c_volume_flip", x as Boolean); ViewerSettings.notifyChanged(ViewerRefresh.NONE); Unit }
        // Collapses the translation block, hides the avatar and stamp, and clears the avatar's tag
        // so no earlier value stays on the cell.
        28 -> ((x as FeedCell).binding as CommentCellBinding).let { it.translationBlock.collapse(); it.userIcon.hide(); it.userIcon.setTag(R.id.user_head_icon_tag, null); it.commentStamp.hide(); Unit }
        else -> Unit
    }
}
