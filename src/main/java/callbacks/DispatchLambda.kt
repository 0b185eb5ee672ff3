/*
 * Packs many unrelated callbacks into one function object: the constructor fixes two captured
 * values and a kind code, and each call to invoke supplies the third value and runs the branch
 * that kind selects. Every branch casts the captured values and the argument to the types it
 * expects, so a caller must pair each kind with matching objects or the cast throws
 * ClassCastException. The branches cover download-path rewriting, page progress, list and menu
 * wiring, navigation intents, image load states, database inserts and network retry. Kinds 0, 3,
 * 20 and 25 return a computed value, and the rest return Unit. Kind 28 nests one instance inside
 * another and forwards a row's item to it.
 */
package callbacks

import adapters.ListBinder
import android.content.Context
import android.content.Intent
import android.transition.ChangeBounds
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import bindings.ActionsBinding
import bindings.MergedBinding
import bindingutils.ActionButtons
import calendar.DateFilter
import calendar.DateFilterFragment
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.database.WorkEntity
import ceui.lisa.fragments.SelectionBackCallback
import ceui.lisa.view.SeamlessCircularProgressIndicator
import ceui.pixiv.download.config.DownloadConfig
import ceui.pixiv.download.config.DownloadPath
import ceui.pixiv.pshaft.R
import ceui.pixiv.widgets.ProgressImageButton
import ceui.pixiv.widgets.ProgressTextButton
import com.github.drarilio.zoomimage.SketchZoomImageView
import comic.ComicClickListener
import comic.ComicFragment
import comic.ComicItem
import comic.ComicViewHolder
import comments.CommentsFragment
import core.ReadingMode
import core.TemplateToken
import core.VariableToken
import app.task.PopupHandle
import detail.IllustDetailFragment
import detail.MenuBuilder
import detail.RelatedWorksArgs
import dispatch.RowHandler
import entities.Comment
import app.network.response.Illust
import events.FeedCallback
import feed.FeedLoader
import gallery.ListEvent
import gallery.ListHost
import gallery.ListModel
import holders.BoundHolder
import holders.ListItem
import holders.ListLoader
import imageloading.ImageLoaders
import imagestate.LoadError
import imagestate.LoadIdle
import imagestate.LoadProgress
import imagestate.LoadState
import imagestate.LoadSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazyref.LazyRef
import library.ActionButtonJob
import library.ComicBookmarkAdapter
import library.ComicBookmarksFragment
import library.ImagePageHolder
import library.PageSlot
import library.SelectionFragment
import logs.LogHolder
import network.NetworkState
import novel.Novel
import novels.NovelSeries
import pageindicator.PageIndicator
import pagestate.PageFailed
import pagestate.PageLoaded
import pagestate.PageLoading
import persistence.RecordDaoImpl
import persistence.RecordEntry
import persistence.RecordItem
import requests.RequestRegistry
import spotlight.SpotlightDetailFragment
import spotlight.SpotlightFragment
import spotlight.SpotlightItem
import androidx.sqlite.SQLiteConnection
import storage.StoreLookup
import app.download.PageFragment
import app.download.PageList
import viewerprefs.ViewerSettings
import androidx.fragment.app.FragmentManager
import works.IllustListFragment
import app.download2.IllustMenuAction
import works.IllustRow
import works.NovelListFragment
import works.NovelMenuAction
import app.download2.NovelBookmarkState as NovelRow
import works.SelectionRegistry
import works.WorkActionHost

// Shared callback; [kind] selects which of the bundled behaviours runs.
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val item: Any?,
    @JvmField val kind: Int,
    @JvmField val item2: Any?
) : (Any?) -> Any? {
    /**
     * The argument is the only per-call input. Item and item2 stay fixed for the life of the
     * instance, so one instance serves repeated events of the same kind. Any kind outside 0 to 28
     * falls to the final date-filter branch instead of failing.
     */
    override fun invoke(second2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 rebuilds a download config so that every rule points at one of two
                // folders. The default rule gets primary, and so does each category rule whose
                // type has ordinal 0 or 1. Every other category gets secondary. The config is
                // copied rather than mutated, and the copy is returned.
                val primary = item as DownloadPath
                val secondary = item2 as DownloadPath
                val cfg = second2 as DownloadConfig
                cfg.copy(
                    defaultRule = cfg.defaultRule.copy(path = primary),
                    categoryRules = cfg.categoryRules.mapValues { (type, option) ->
                        val effectiveFolder = when (type.ordinal) {
                            // Routing goes by enum position, so reordering the first two constants
                            // of the category enum changes which categories land in the primary
                            // folder. For example, a category at ordinal 2 gets secondary.
                            0, 1 -> primary
                            else -> secondary
                        }
                        // Only the path changes. The other fields of each option are kept by copy,
                        // and mapValues keeps every key.
                        option.copy(path = effectiveFolder)
                    }
                )
            }

            1 -> {
                // Kind 1 updates the page indicator and a percent progress for the page at pos. It
                // is skipped entirely in vertical reading mode.
                val fragment = item as PageFragment
                val indicator = item2 as PageIndicator
                val pos = second2 as Int?
                if (ViewerSettings.readingMode() != ReadingMode.Vertical) {
                    // A null page list counts as zero pages.
                    val pages = fragment.viewModel.pages.value as PageList?
                    val size = if (pages != null) pages.items.size else 0
                    indicator.update(pos!!, size)
                    // Percent is the one-based position times 100 over size, with pos clamped into
                    // range first. For 10 pages and pos 4 that is (4+1)*100/10 = 50, and pos 12
                    // clamps to 9, giving 100. With zero pages the progress is null instead of a
                    // division by zero.
                    fragment.updateProgress(
                        if (size > 0) (pos.coerceIn(0, size - 1) + 1) * 100 / size
                        else null
                    )
                }
                Unit
            }

            2 -> {
                // Kind 2 passes the checked flag to an optional listener, then closes the popup.
                // The popup closes even when no listener was given.
                val listener = item as ((Any?) -> Any?)?
                val handle = item2 as PopupHandle
                val checked = second2 as Boolean
                listener?.invoke(checked)
                handle.close()
                Unit
            }

            3 -> {
                // Kind 3 resolves a template token. A non-null answer from the resolver wins. If
                // the resolver returns null and the token is a variable, the value stored under
                // the variable's name is used. Any other token with a null resolver result yields
                // null.
                val resolver = item as (Any?) -> Any?
                val values = item2 as LinkedHashMap<*, *>
                val token = second2 as TemplateToken
                resolver(token) as String?
                    ?: (token as? VariableToken)?.let { values[it.name] as String? }
            }

            4 -> {
                // Kind 4 forwards the loaded list to the feed loader together with its callback,
                // and all handling happens in FeedLoader.onLoaded.
                FeedLoader.onLoaded(item as FeedCallback, item2 as FeedLoader, second2 as List<*>)
                Unit
            }

            5 -> {
                // Kind 5 reports the model's current item count to the host's size listener, if
                // one is set, on any list event. The event is not inspected beyond its type cast.
                val host = item as ListHost
                val model = item2 as ListModel
                second2 as ListEvent
                host.sizeListener?.j(model.items.size)
                Unit
            }

            6 -> {
                val holder = item as ComicViewHolder
                val binder = item2 as ListBinder
                second2 as CardView
                // The position is read at click time rather than bind time, so the clicked item
                // stays correct after inserts or moves.
                val position = holder.bindingAdapterPosition
                // -1 means the holder is not bound to an adapter position, for example while it is
                // being removed, and the click is then dropped.
                if (position != -1) {
                    (binder.clickListener as ComicClickListener)
                        .onItemClick((binder.items as ArrayList<*>)[position])
                }
                Unit
            }

            7 -> {
                val comicFragment = item as ComicFragment
                val holder = item2 as BoundHolder
                second2 as LinearLayout
                // Kind 7 opens a web page for the bound comic, built by appending the work id to a
                // fixed base address.
                val work = (holder.item as ComicItem).work
                comicFragment.openUrl("https://comic.pixiv.net/works/" + work.id)
                Unit
            }

            8 -> {
                val adapter = item as ComicBookmarkAdapter
                val fragment = item2 as ComicBookmarksFragment
                val list = second2 as List<Nothing>
                // Kind 8 shows the empty view only when the submitted list has no entries. Any
                // entries hide it with GONE, so it takes no space.
                adapter.submitList(list)
                val emptyView = fragment.binding.comicBookmarksEmpty
                emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                Unit
            }

            9 -> {
                // Kind 9 reflects one page's image load state in its views. It maps each load
                // state to a page state and reports it, with the slot index, to the holder's
                // optional callback.
                val holder = item as ImagePageHolder
                val callback = holder.onStateChanged
                val binding = holder.binding
                val index = (item2 as PageSlot).index
                when (val state = second2 as LoadState) {
                    is LoadProgress -> {
                        (binding.overlayView as SeamlessCircularProgressIndicator).visibility = View.VISIBLE
                        val progressIndicator = binding.overlayView as SeamlessCircularProgressIndicator
                        val progress = state.progress
                        progressIndicator.setProgressCompat(progress, true)
                        (binding.leadingView as ImageView).visibility = View.GONE
                        callback?.invoke(index, PageLoading(progress))
                    }

                    is LoadSuccess -> {
                        val file = state.file
                        file.length()
                        LogHolder.logger.verbose()
                        // On success the file is shown in the zoom view, and both the spinner and
                        // the leading view are hidden before PageLoaded is reported.
                        ImageLoaders.loadFile(binding.contentView as SketchZoomImageView, file)
                        (binding.overlayView as SeamlessCircularProgressIndicator).visibility = View.GONE
                        (binding.leadingView as ImageView).visibility = View.GONE
                        callback?.invoke(index, PageLoaded)
                    }

                    is LoadError -> {
                        (binding.overlayView as SeamlessCircularProgressIndicator).visibility = View.GONE
                        (binding.leadingView as ImageView).visibility = View.VISIBLE
                        // On error the spinner hides, the leading view shows, and the error is
                        // passed on wrapped in PageFailed.
                        val error = state.error
                        callback?.invoke(index, PageFailed(error))
                    }

                    // Idle changes no view and does not call the callback.
                    LoadIdle -> Unit
                }
                Unit
            }

            10 -> {
                // Kind 10 copies the selection-mode flag into the back callback's isEnabled before
                // it notifies the fragment of the change.
                val callback = item as SelectionBackCallback
                val fragment = item2 as SelectionFragment
                val enabled = second2 as Boolean
                callback.isEnabled = enabled
                fragment.onSelectionModeChanged()
                Unit
            }

            11 -> {
                val binding = item as MergedBinding
                val fragment = item2 as CommentsFragment
                val comment = second2 as Comment?
                val flag = comment != null
                val banner = binding.overlayView as LinearLayout
                // The transition starts only when visibility actually changes, so repeated calls
                // with the same state do not re-animate. It slides the banner from the bottom and
                // animates the container's bounds.
                if ((banner.visibility == View.VISIBLE) != flag) {
                    TransitionManager.beginDelayedTransition(
                        binding.contentView as LinearLayout,
                        TransitionSet()
                            .addTransition(Slide(Gravity.BOTTOM).addTarget(banner))
                            .addTransition(ChangeBounds())
                    )
                }
                // Visibility is set after beginDelayedTransition so that the transition captures
                // this change.
                banner.visibility = if (flag) View.VISIBLE else View.GONE
                // The label becomes a localized prefix, " @" and the user name. It is left
                // unchanged when the banner hides.
                if (comment != null) {
                    (binding.leadingView as TextView).text =
                        fragment.getString(R.string.string_176) + " @" + comment.user.name
                }
                Unit
            }

            // Kind 12 forwards a row and its checked flag, which may be null, to the fragment.
            12 -> {
                (item as IllustListFragment).setRowChecked(item2 as IllustRow, second2 as Boolean?)
                Unit
            }

            13 -> {
                // Kind 13 adds copy actions to an illust's menu. Copy-id is always added, and
                // copy-title only when there is a title. The actions carry code 0 for id and 1 for
                // title.
                val fragment = item as IllustListFragment
                val illust = item2 as Illust
                val menu = second2 as MenuBuilder
                val copyId = fragment.getString(R.string.copy_work_id)
                menu.addItem(
                    copyId,
                    R.drawable.baseline_content_copy_24,
                    IllustMenuAction(fragment, illust, 0)
                )
                val title = illust.title
                // A null, empty or whitespace-only title skips the second item.
                if (!title.isNullOrBlank()) {
                    val copyTitle = fragment.getString(R.string.copy_work_title)
                    menu.addItem(
                        copyTitle,
                        R.drawable.baseline_content_copy_24,
                        IllustMenuAction(fragment, illust, 1)
                    )
                }
                Unit
            }

            14 -> {
                // Kind 14 unwraps the row to its novel and marks that novel checked or unchecked
                // in the fragment.
                val fragment = item as NovelListFragment
                val row = item2 as NovelRow
                val checked = second2 as Boolean
                fragment.setNovelChecked(row.novel, checked)
                Unit
            }

            15 -> {
                // Kind 15 builds the same menu as kind 13 but for novels, using NovelMenuAction
                // with codes 0 and 1.
                val fragment = item as NovelListFragment
                val novel = item2 as Novel
                val menu = second2 as MenuBuilder
                val copyId = fragment.getString(R.string.copy_work_id)
                menu.addItem(
                    copyId,
                    R.drawable.baseline_content_copy_24,
                    NovelMenuAction(fragment, novel, 0)
                )
                val title = novel.title
                if (!title.isNullOrBlank()) {
                    val copyTitle = fragment.getString(R.string.copy_work_title)
                    menu.addItem(
                        copyTitle,
                        R.drawable.baseline_content_copy_24,
                        NovelMenuAction(fragment, novel, 1)
                    )
                }
                Unit
            }

            16 -> {
                val fragment = item as NovelListFragment
                val series = item2 as NovelSeries
                second2 as TextView
                val seriesId = series.id
                // Kind 16 opens the template activity for a novel series. It passes the id under
                // series_id and a fixed dataType string, and these keys must match what
                // TemplateActivity reads.
                val intent = Intent(fragment.requireContext(), TemplateActivity::class.java)
                intent.putExtra("series_id", seriesId)
                intent.putExtra("dataType", "小说系列")
                fragment.startActivity(intent)
                Unit
            }

            17 -> {
                // Kind 17 opens the article url in the template activity under a localized title.
                // Nothing happens when the article has no url.
                val fragment = item as SpotlightFragment
                val holder = item2 as BoundHolder
                second2 as LinearLayout
                val url = (holder.item as SpotlightItem).article.url
                if (url != null) {
                    val intent = Intent(fragment.requireContext(), TemplateActivity::class.java)
                    intent.putExtra("dataType", "网页链接")
                    intent.putExtra("url", url)
                    intent.putExtra("title", fragment.getString(R.string.pixiv_special))
                    intent.putExtra("prefer preserve", true)
                    fragment.startActivity(intent)
                }
                Unit
            }

            18 -> {
                // Kind 18 is identical to kind 17, except that the host is the detail fragment and
                // the clicked view is a FrameLayout.
                val fragment = item as SpotlightDetailFragment
                val holder = item2 as BoundHolder
                second2 as FrameLayout
                val url = (holder.item as SpotlightItem).article.url
                if (url != null) {
                    val intent = Intent(fragment.requireContext(), TemplateActivity::class.java)
                    intent.putExtra("dataType", "网页链接")
                    intent.putExtra("url", url)
                    intent.putExtra("title", fragment.getString(R.string.pixiv_special))
                    intent.putExtra("prefer preserve", true)
                    fragment.startActivity(intent)
                }
                Unit
            }

            19 -> {
                // Kind 19 runs on completion, with or without an error. It removes the key from
                // the pending collection of the lazily obtained registry, so the request no longer
                // counts as pending.
                val key = item as String
                val registry = item2 as LazyRef
                second2 as Throwable?
                (registry.value as RequestRegistry).pending.remove(key)
                Unit
            }

            20 -> {
                // Kind 20 applies the mapper to each element that is an instance of clazz.
                // Elements of other types keep their place unchanged.
                val clazz = item as Class<*>
                val mapper = item2 as (Any?) -> Any?
                val list = second2 as List<*>
                // Copy the list only once an element actually changes.
                var copy: ArrayList<Any?>? = null
                list.forEachIndexed { index, element ->
                    val entry = element as ListItem
                    if (clazz.isInstance(entry)) {
                        val mapped = mapper(clazz.cast(entry)) as ListItem
                        // This is an identity comparison. A mapper that returns the same object
                        // leaves that slot alone, so when nothing changes the original list
                        // instance comes back and callers can detect that by reference.
                        if (mapped !== entry) {
                            // On the first change the whole input is copied once, so earlier
                            // indexes keep their original elements. For [a, b, c] where only b
                            // maps to b2, the result is a new list [a, b2, c].
                            val target = copy ?: ArrayList<Any?>(list).also { copy = it }
                            target[index] = mapped
                        }
                    }
                }
                copy ?: list
            }

            21 -> {
                val context = item as Context
                val args = item2 as RelatedWorksArgs
                second2 as TextView
                // Kind 21 opens related works for an illust, passing its id and title under keys
                // that contain spaces. These keys must match what the receiver reads.
                val intent = Intent(context, TemplateActivity::class.java)
                intent.putExtra("dataType", "相关作品")
                intent.putExtra("illust id", args.illustId)
                intent.putExtra("illust title", args.illustTitle)
                context.startActivity(intent)
                Unit
            }

            22 -> {
                val fragment = item as IllustDetailFragment
                val entity = item2 as WorkEntity
                val button = second2 as ProgressTextButton
                // Kind 22 launches the button job in the view lifecycle scope, so it is cancelled
                // when the fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = ActionButtonJob(button, entity, null, 11)
                        as suspend CoroutineScope.() -> Unit
                )
                Unit
            }

            23 -> {
                val illust = item as Illust
                val binding = item2 as ActionsBinding
                val button = second2 as ProgressImageButton
                // Kind 23 prefers the stored copy of the illust for bookmark state and falls back
                // to the passed one. The buttons render as not bookmarked unless isBookmarked is
                // exactly true, so null counts as false.
                val stored = StoreLookup.find(Illust::class.java, illust.id) as Illust?
                ActionButtons.render(binding, (stored ?: illust).isBookmarked != true)
                // findFragment throws when the view has no fragment. That case becomes null, and
                // no host is searched.
                val fragment = try {
                    FragmentManager.findFragment<Fragment>(button)
                } catch (e: Exception) {
                    null
                }
                // Nearest parent fragment implementing the host, else the activity.
                var host: WorkActionHost? = null
                if (fragment != null) {
                    var current: Fragment? = fragment
                    // The loop walks up through parent fragments, and the first WorkActionHost it
                    // finds wins. If none is found, the starting fragment's activity is tried, and
                    // if that is not a host either, handleAction is skipped.
                    while (true) {
                        if (current == null) {
                            host = fragment.activity as? WorkActionHost
                            break
                        }
                        if (current is WorkActionHost) {
                            host = current
                            break
                        }
                        current = current.parentFragment
                    }
                }
                host?.handleAction(button, illust.id)
                Unit
            }

            24 -> {
                // Kind 24 inserts the entry through the dao's entry adapter on the given
                // connection and discards any result.
                val dao = item as RecordDaoImpl
                val entry = item2 as RecordEntry
                val connection = second2 as SQLiteConnection
                dao.insertAdapterOfEntry.insert(connection, entry)
                Unit
            }

            25 -> {
                val dao = item as RecordDaoImpl
                val record = item2 as RecordItem
                val connection = second2 as SQLiteConnection
                // Kind 25 does the same kind of insert for an item, but returns the value of
                // insertAndReturnId as the result.
                dao.insertAdapterOfItem.insertAndReturnId(connection, record)
            }

            26 -> {
                // Kind 26 retries the loader only on a change from NONE to an available state.
                // Last holds the previous state between calls, so every call must share the same
                // ref.
                val last = item as Ref.ObjectRef<NetworkState?>
                val loader = item2 as ListLoader
                val state = second2 as NetworkState?
                val flag = last.element == NetworkState.NONE
                last.element = state
                if (flag && state!!.isAvailable()) {
                    loader.retry()
                }
                Unit
            }

            27 -> {
                // Kind 27 routes the row to the first handler if its illust id is in the global
                // selection, and to the second handler otherwise.
                val onSelected = item as RowHandler
                val onOther = item2 as RowHandler
                val row = second2 as IllustRow
                if (SelectionRegistry.selected.contains(row.illust.id)) {
                    onSelected.handle(row)
                } else {
                    onOther.handle(row)
                }
                Unit
            }

            28 -> {
                // Kind 28 passes the clicked row's bound item to a nested DispatchLambda, which
                // then runs its own kind with that item as the argument.
                val dispatcher = item as DispatchLambda
                val holder = item2 as BoundHolder
                second2 as LinearLayout
                dispatcher.invoke(holder.item)
                Unit
            }

            else -> {
                // The fallback branch stores the chosen filter on the fragment before calling
                // applyFilter. applyFilter takes no arguments, so the assignment has to come
                // first.
                val fragment = item as DateFilterFragment
                val filter = item2 as DateFilter
                second2 as TextView
                fragment.filter = filter
                fragment.applyFilter()
                Unit
            }
        }
    }
}
