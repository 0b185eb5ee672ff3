/*
 * Fills a popup menu builder with seven entries for one illustration. Each entry pairs a label and
 * an icon with an action object that the builder holds until the entry is chosen. The spoiler and
 * watch-later entries take their label, and for the spoiler entry also its icon, from the flags
 * given at construction. That means a stale flag shows the wrong choice until a new builder is
 * made.
 */
package app.download2

import app.actions.WatchLaterAction
import detail.MenuBuilder as PopupMenuBuilder
import app.illust.DispatchTask
import app.network.response.Illust
import ceui.lisa.utils.IllustDownloadAction
import ceui.pixiv.db.AppDatabase2
import ceui.pixiv.pshaft.R
import app.task.SwitchTask

class SpoilerMenuBuilder(
    private val context: DownloadQueueViewModel,
    private val spoiler: Boolean,
    private val watchLater: Boolean,
    private val onSpoilerToggle: (Boolean) -> Unit,
    private val illust: Illust,
    private val onBulkActions: () -> List<*>,
    private val database: AppDatabase2?,
    private val item: IllustItem,
) : (PopupMenuBuilder) -> Unit {
    override fun invoke(builder: PopupMenuBuilder) {
        // The toggle callback receives the current spoiler flag, so the label reads "reveal" while
        // hidden and "hide" while shown.
        builder.addItem(
            context.getString(if (spoiler) R.string.spoiler_reveal_illust else R.string.spoiler_hide_illust),
            if (spoiler) R.drawable.ic_baseline_remove_red_eye_24 else R.drawable.ic_visibility_off_black_24dp,
            ItemLoadCoroutine(onSpoilerToggle, spoiler, 0)
        )
        // Kind 2 makes IllustMenuAction open the mute-tag sheet for this illust.
        builder.addItem(
            context.getString(R.string.string_111),
            R.drawable.ic_not_interested_black_24dp,
            IllustMenuAction(context, illust, 2)
        )
        // Kind 3 reaches IllustMenuAction's fallback branch, which starts TemplateActivity for
        // this illust.
        builder.addItem(
            context.getString(R.string.string_112),
            R.drawable.ic_baseline_comment_24,
            IllustMenuAction(context, illust, 2 + 1)
        )
        // The callback is passed, not called here, so the list it returns is read only when the
        // entry is chosen.
        builder.addItem(
            context.getString(R.string.bulk_actions_entry),
            R.drawable.ic_select_all_24,
            DispatchTask(onBulkActions, 11, context)
        )
        builder.addItem(
            context.getString(R.string.string_339),
            R.drawable.ic_file_download_black_24dp,
            IllustDownloadAction(illust, 1)
        )
        // Slideshow is handed the same onBulkActions callback as the bulk-actions entry: the list's rows, shown from this one.
        builder.addItem(
            context.getString(R.string.slideshow_play),
            R.drawable.ic_baseline_play_arrow_24,
            SwitchTask(onBulkActions, context, item, 6)
        )
        // The current watch-later flag picks between the add and remove labels. The same flag is
        // passed to the action together with the optional database.
        builder.addItem(
            context.getString(if (watchLater) R.string.watch_later_remove else R.string.watch_later_add),
            R.drawable.ic_watch_later_24,
            WatchLaterAction(context, watchLater, database, item, 2)
        )
    }

}
