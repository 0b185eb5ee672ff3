/*
 * A single function object whose branch number selects one of five unrelated actions. Each action
 * reads the four captured values with fixed casts and takes the invocation argument as a
 * branch-specific type. Branch 0 ends a date locate by closing the dialog and jumping, 1 fills a
 * menu for a work's caption, and 2 toggles a novel bookmark. Branch 3 computes one frame between
 * two zoom transforms, and any other value hands a deferred call to an action sheet and closes it.
 * A wrong pairing of branch and types fails with ClassCastException inside invoke.
 */
package gallery

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.artwork.ArtworkFragment
import detail.MenuBuilder
import app.databinding.ArtistSectionBinding
import ceui.pixiv.actions.BookmarkRestrict
import ceui.pixiv.pshaft.R
import ceui.pixiv.widgets.ProgressTextButton
import common.AppContext as Common
import app.dialog.DialogHandle as MessageDialog
import helpers.toShortString
import holders.ListItem
import app.network.response.FeedItemWithId as WorkInfo
import novel.Novel as NovelItem
import sheets.ActionSheet
import store.ObjectStore
import tasks.DeferredCall
import app.illust.DispatchTask
import utils.BookmarkUtils
import utils.MiscUtils
import app.zoomable.ZoomableEngine
import app.zoomcore.LogLevel
import zoomutil.OffsetCompat
import zoomutil.ScaleFactorCompat
import zoomutil.TransformCompat

/**
 * Callback shared by several call sites; [branch] selects which behaviour runs
 * and how the four captured arguments are read.
 */
class MultiBranchCallback(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val branch: Int
) : (Any?) -> Any? {

    /**
     * Reorders its arguments into the branch 1 layout, with the context first and the caption
     * fourth.
     */
    constructor(
        caption: String?,
        context: Context,
        fragment: ArtworkFragment,
        work: WorkInfo
    ) : this(context, fragment, work, caption, 1)

    override fun invoke(arg: Any?): Any? = when (branch) {

        // Closes the locating dialog and jumps to the page before the found one.
        0 -> {
            val dialog = firstArg as MessageDialog
            val activity = secondArg as FragmentActivity
            val pageSelector = thirdArg as PageSelector
            val date = fourthArg as String?
            val index = arg as Int
            // The dialog is dismissed only while the activity is alive, and the jump is skipped
            // for a finishing or destroyed activity.
            if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                dialog.dismiss()
            }
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Jumps to one page before the found index, clamped at 0, in units of 30 works:
                // index 3 gives offset 60, while index 0 or 1 gives 0.
                pageSelector.jumpTo((if ((index - 1) >= 0) (index - 1) else 0) * 30,
                    date
                )
            }
            Unit
        }

        // Builds the menu: copy / translate caption, then the account entry.
        1 -> {
            val caption = fourthArg as String?
            val context = firstArg as Context
            val fragment = secondArg as ArtworkFragment
            val work = thirdArg as WorkInfo
            val menu = arg as MenuBuilder

            // Null or blank captions get no copy or translate entries, and the account entry is
            // added last in every case.
            if (caption != null && !caption.isBlank()) {
                menu.addItem(
                    context.getString(R.string.string_173),
                    R.drawable.baseline_content_copy_24,
                    DispatchTask(14, context, caption, false)
                )
                menu.addItem(
                    context.getString(R.string.string_translate_caption),
                    R.drawable.ic_baseline_translate_24,
                    DispatchTask(fragment, 15, caption)
                )
            }
            menu.addItem(
                context.getString(R.string.string_174),
                R.drawable.ic_supervisor_account_black_24dp,
                DispatchTask(16, context, work, false)
            )
            Unit
        }

        // Toggles the bookmark state from the button.
        2 -> {
            val holder = firstArg as NovelItem
            val binding = secondArg as ArtistSectionBinding
            val context = thirdArg as Context
            val item = fourthArg as ListItem
            val button = arg as ProgressTextButton
            var fragment: Fragment? = null
            try {
                // A lookup failure is swallowed and treated like a missing fragment, which skips
                // the whole toggle.
                fragment = Common.findFragment(button)
            } catch (e: Exception) {
            }
            if (fragment != null) {
                // The copy in ObjectStore, when found, decides the current state instead of the
                // captured item, and a null isBookmarked counts as not bookmarked.
                val stored = ObjectStore.get(NovelItem::class.java, holder.id) as NovelItem?
                val current = stored ?: holder
                val bookmarked = current.isBookmarked == true
                // The UI switches to the inverted state before the bookmark request is started.
                MiscUtils.updateBookmarkUi(
                    binding,
                    context,
                    item,
                    !bookmarked
                )
                if (bookmarked) {
                    BookmarkUtils.unbookmark(
                        fragment, button, holder.id
                    )
                } else {
                    BookmarkUtils.bookmark(
                        fragment, button, holder.id,
                        BookmarkRestrict.current()
                    )
                }
            }
            Unit
        }

        // Interpolates between two transforms and applies the result to the engine.
        3 -> {
            val start = firstArg as TransformCompat
            val stop = secondArg as TransformCompat
            val engine = thirdArg as ZoomableEngine
            val caller = fourthArg as String
            val fraction = arg as Float
            // Different scale origins are allowed only when one side's scale is empty; rotation
            // origins follow the same rule with zero rotation.
            if (start.scaleOrigin != stop.scaleOrigin) {
                require(start.scale == ScaleFactorCompat.Empty || stop.scale == ScaleFactorCompat.Empty) {
                    "When both start and stop TransformCompat's scale are not empty, their scaleOrigin must be the same: start.scaleOrigin=" +
                        "${start.scaleOrigin}, stop.scaleOrigin=${stop.scaleOrigin}"
                }
            }
            require(start.rotationOrigin == stop.rotationOrigin || start.rotation == 0f || stop.rotation == 0f) {
                "When both start and stop TransformCompat's rotation are not zero, their rotationOrigin must be the same: start.rotationOrigin=" +
                    "${start.rotationOrigin}, stop.rotationOrigin=${stop.rotationOrigin}"
            }
            // When the origins differ, stop's origin is used if stop has a real scale or rotation,
            // and start's otherwise.
            val scaleOrigin =
                if (start.scaleOrigin != stop.scaleOrigin && stop.scale != ScaleFactorCompat.Empty) stop.scaleOrigin
                else start.scaleOrigin
            val rotationOrigin =
                if (start.rotationOrigin != stop.rotationOrigin && stop.rotation != 0f) stop.rotationOrigin
                else start.rotationOrigin
            // Scale, offset and rotation are each interpolated with the same fraction, while the
            // origins are taken whole rather than interpolated.
            val transform = TransformCompat(
                ScaleFactorCompat(
                    MiscUtils.lerp(start.scale.scaleX, stop.scale.scaleX, fraction),
                    MiscUtils.lerp(start.scale.scaleY, stop.scale.scaleY, fraction)
                ),
                OffsetCompat(
                    MiscUtils.lerp(start.offset.x, stop.offset.x, fraction),
                    MiscUtils.lerp(start.offset.y, stop.offset.y, fraction)
                ),
                MiscUtils.lerp(start.rotation, stop.rotation, fraction),
                scaleOrigin,
                rotationOrigin
            )
            val logger = engine.logger
            // The message string is built only when the logger's level admits Verbose.
            if (LogLevel.Verbose >= logger.level) {
                logger.pipeline.log(
                    LogLevel.Verbose,
                    logger.tag,
                    "ZoomableEngine. $caller. animated running. fraction=$fraction, userTransform=${transform.toShortString()}"
                )
            }
            engine.updateUserTransform(transform)
            Unit
        }

        else -> {
            val sheet = firstArg as ActionSheet
            val onResult = secondArg as (Any?) -> Any?
            val onAction = thirdArg as (Any?, Any?) -> Any?
            val view = arg as TextView
            // The sheet receives a deferred call built from the two captured functions and
            // fourthArg before it is dismissed.
            sheet.setPendingAction(DeferredCall(onResult, onAction, fourthArg, 25))
            sheet.dismissSheet()
            Unit
        }
    }
}
