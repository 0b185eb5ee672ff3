/*
 * Serves several unrelated RecyclerView lists from one adapter class, with the mode fixed by the
 * constructor in viewType. Each constructor stores its data in the untyped items and extra fields,
 * and every override branches on viewType and casts those fields back. onCreateViewHolder builds a
 * holder for the mode, and onBindViewHolder casts it back to that holder type, so holders only
 * work in the mode that made them. Two modes keep changing state in extra: the calendar's selected
 * day, set by onDayClick, and the footer's LoadState, set by onStateChanged with row-level
 * notifications.
 */
package app.block

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ceui.lisa.fragments.ChatLoadingHolder
import ceui.lisa.fragments.LinkHostFragment
import ceui.lisa.fragments.StreetRailWorkHolder
import ceui.lisa.fragments.WorkClickListener
import ceui.lisa.utils.EmojiCatalog
import ceui.lisa.utils.ImageUrl
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.api.BannerData
import ceui.pixiv.pshaft.R
import ceui.pixiv.pshaft.databinding.CellComicBannerItemBinding
import ceui.pixiv.pshaft.databinding.CellCommentEmojiBinding
import ceui.pixiv.pshaft.databinding.CellCommentStampBinding
import ceui.pixiv.pshaft.databinding.CellUserTagSearchRowBinding
import ceui.pixiv.pshaft.databinding.ChatItemListErrorBinding
import ceui.pixiv.pshaft.databinding.ChatItemListLoadingBinding
import app.databinding.IconTitleBinding
import app.databinding.WorkItemBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.getChatErrorMessage

import java.security.InvalidParameterException
import java.util.Calendar

import actions.ProgressListener
import banner.BannerHeaderViewHolder
import calendar.CalendarConfig
import calendar.CalendarDataSource
import calendar.CalendarDay
import calendar.CalendarMonthHolder
import calendar.CalendarMonthView
import calendar.OnDayClickListener
import calendar.SimpleMonthView
import callbacks.ActionListener
import clicks.ItemClickListener
import comment.CommentEmojiSource
import comment.EmojiHolder
import comment.EmojiLoader
import comment.RecyclerHolder
import comment.StampHolder
import emoji.EmojiItem
import app.download.format.DownloadFormat as ExportFormat
import keywords.TagClickListener
import app.chat.TextViewHolder
import lf.t1_2
import listeners.BannerClickListener
import app.ui.state.ChatErrorHolder
import app.ui.state.LoadState
import app.ui.state.FailureResult
import app.network.response.ItemModel
import models.StampModel
import reader.ExportRowHolder
import retry.ErrorRetryListener
import search.SearchCallback
import ui.BindingAdapters

/**
 * Adapter serving several different lists; [viewType] selects which one.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, OnDayClickListener {
    /**
     * Fixed at construction and read by every override, so it must agree with the types stored in
     * items and extra.
     */
    val viewType: Int
    /**
     * Main data of the mode: a List for most modes, the CalendarDataSource in mode 2, the page-0
     * adapter in mode 5; mode 8 leaves it null.
     */
    var items: Any? = null
    /**
     * Second value of the mode (listener, store, fragment, selected CalendarDay, emoji list,
     * page-1 adapter or current LoadState), cast without checks wherever it is read.
     */
    var extra: Any? = null
    /** Run by the error footer's retry button (mode 8). */
    var retry: Runnable? = null

    /**
     * The caller picks the mode through i, and the list must hold what that mode's bind branch
     * casts to, such as BannerData for 3, Triple for 7 or String for the text default.
     */
    constructor(list: List<*>, consumer: ActionListener, i: Int) : super() {
        viewType = i
        items = list
        extra = consumer
    }

    /**
     * Calendar mode: extra ends up as the config's selectedDay, which each bound month compares
     * against. setHasStableIds runs here because RecyclerView rejects it once observers are
     * registered.
     */
    constructor(calendarData: CalendarDataSource) : super() {
        viewType = 2
        items = calendarData
        val currentTimeMillis = System.currentTimeMillis()
        val config = calendarData as CalendarConfig
        val zone = config.timeZone
        val currentDay = CalendarDay()
        currentDay.timeZone = zone
        currentDay.setTime(currentTimeMillis)
        extra = currentDay
        extra = config.selectedDay
        notifyDataSetChanged()
        setHasStableIds(true)
    }

    /**
     * Tag search starts with an empty list, so the count is 0 until items is replaced with TagRow
     * entries.
     */
    constructor(store: TagSearchStore) : super() {
        viewType = 0
        extra = store
        items = emptyList<Any>()
    }

    /**
     * Work thumbnail mode; the fragment inflates rows and loads their images.
     */
    constructor(fragment: LinkHostFragment, items: List<*>) : super() {
        viewType = 1
        extra = fragment
        this.items = items
    }

    /**
     * Two fixed pages: page 0 shows adapter1 in a 7-column grid and page 1 shows stampAdapter in a
     * 4-column grid.
     */
    constructor(adapter1: MultiTypeAdapter, stampAdapter: MultiTypeAdapter) : super() {
        viewType = 5
        items = adapter1
        extra = stampAdapter
    }

    /**
     * Footer mode starts Idle, which shows no row until onStateChanged reports loading or failure.
     */
    constructor() : super() {
        viewType = 8
        extra = LoadState.Idle
    }

    /**
     * Emoji rows come from the catalog loaded into extra; dataSource is kept in items.
     */
    constructor(dataSource: CommentEmojiSource) : super() {
        viewType = 4
        items = dataSource
        extra = EmojiCatalog.load()
    }

    /**
     * The Byte argument only separates this overload from the emoji constructor and is not read;
     * stamps start as an empty list.
     */
    constructor(items: CommentEmojiSource, i: Byte) : super() {
        viewType = 6
        extra = items
        this.items = emptyList<Any>()
    }

    /**
     * Plain text rows, bound by the else branches.
     */
    constructor(items: List<*>, callback: SearchCallback?) : super() {
        viewType = 9
        this.items = items
        extra = callback
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as List<*>).size
            1 -> (items as List<*>).size
            2 -> {
                val config = items as CalendarDataSource as CalendarConfig
                val endDate = config.dateRange.endDate
                val startDate = config.dateRange.startDate
                // number of months between start and end, both included
                val endMonths = endDate.get(Calendar.YEAR) * 12 + endDate.get(Calendar.MONTH)
                val startMonths = startDate.get(Calendar.YEAR) * 12 + startDate.get(Calendar.MONTH)
                // Example: start March 2023 gives 2023*12+2 = 24278, end January 2024 gives 24288,
                // and 24288 - 24278 + 1 = 11 months.
                endMonths - startMonths + 1
            }
            // Mode 3 needs an ArrayList specifically; any other List type fails this cast.
            3 -> (items as ArrayList<*>).size
            // Emoji count comes from the catalog in extra, not from items.
            4 -> (extra as ArrayList<*>).size
            // Always the two pages set up in the nested-adapter constructor.
            5 -> 2
            6 -> (items as List<*>).size
            7 -> (items as List<*>).size
            8 -> {
                // Idle and any other state that is neither loading nor failure give zero rows.
                val state = extra as LoadState
                // 加载中和错误状态共用一个槽位
                if (state is LoadState.Loading || state is FailureResult) 1 else 0
            }
            else -> (items as List<*>).size
        }
    }

    /**
     * In calendar mode a position always stands for the same month, so the position serves as the
     * stable id.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            2 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    /**
     * Mode 1 reports 10 for every row, and mode 8 picks error or loading so onCreateViewHolder can
     * build the matching holder. Other modes use the default of 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            1 -> 10
            8 -> {
                val state = extra as LoadState
                if (state is FailureResult) VIEW_TYPE_ERROR else VIEW_TYPE_LOADING
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as TagSearchHolder
                val store = extra as TagSearchStore
                val binding = holder.binding
                // Rows are TagRow entries; the tag's null name or translation becomes an empty
                // string.
                val tag = ((items as List<*>)[position] as TagRow).tag
                val name = tag.name ?: ""
                val translatedName = tag.translatedName ?: ""
                // A translation that differs from the name becomes the title, with "#name" beneath
                // it. Otherwise "#name" is the title and the subtitle is hidden.
                if (translatedName.isNotEmpty() && translatedName != name) {
                    binding.tagTitle.text = translatedName
                    binding.tagSub.visibility = View.VISIBLE
                    binding.tagSub.text = "#$name"
                } else {
                    binding.tagTitle.text = "#$name"
                    binding.tagSub.visibility = View.GONE
                }
                val tagCount = binding.tagCount
                val row = binding.root
                tagCount.text = tag.count.toString()
                // newDrawable gives each row its own drawable from the store's shared state. A
                // null countBackground clears the background.
                tagCount.background = store.countBackground?.newDrawable()
                tagCount.setTextColor(store.palette.tagCountColor)
                // bit 1: first row, bit 2: last row
                val size = (items as List<*>).size
                var corners = if (position == 0) 1 else 0
                if (position == size - 1) {
                    corners = corners or 2
                }
                // Example: a one-row list gives 1 or 2 = 3; in longer lists the first row is 1,
                // middle rows 0 and the last row 2. That value indexes rowBackgrounds.
                val state = store.rowBackgrounds[corners]
                row.background = state?.newDrawable()
                BindingAdapters.setOnClick(row, ProgressListener(store, 14, tag))
            }

            1 -> {
                holder as StreetRailWorkHolder
                val thumb = (items as List<*>)[position] as ItemModel
                val fragment = holder.fragment
                val binding = holder.binding
                binding.workTitle.text = thumb.title ?: ""
                binding.workAuthor.text = thumb.userName ?: ""
                // A null xRestrict counts as 0, so the badge stays hidden.
                binding.badgeR18.visibility = if ((thumb.xRestrict ?: 0) > 0) View.VISIBLE else View.GONE
                val pageCount = thumb.pageCount ?: 0
                // The page badge appears only above one page; 3 pages shows "3P".
                binding.pagesBadge.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
                if (pageCount > 1) {
                    binding.pagesBadge.text = "${pageCount}P"
                }
                fragment.loadWorkImage(binding.workImage, thumb)
                val listener = WorkClickListener(fragment, 8, thumb)
                // The same listener goes on the box and the root, so both react alike.
                binding.workBox.setOnClickListener(listener)
                binding.root.setOnClickListener(listener)
            }

            2 -> {
                holder as CalendarMonthHolder
                val controller = items as CalendarDataSource
                val currentDay = extra as CalendarDay
                val itemView = holder.itemView
                val config = controller as CalendarConfig
                // position counts months from the start of the allowed range
                val month = (config.dateRange.startDate.get(Calendar.MONTH) + position) % 12
                val yearOffset = (config.dateRange.startDate.get(Calendar.MONTH) + position) / 12
                val year = config.minYear + yearOffset
                // The selection is marked only in its own month; other months get -1.
                val selectedDay = if (currentDay.year == year && currentDay.month == month) currentDay.day else -1
                val monthView = itemView as CalendarMonthView
                val weekStart = config.weekStart
                val monthController = monthView.controller
                val calendar = monthView.calendar
                if (month == -1 && year == -1) {
                    throw InvalidParameterException("You must specify month and year for this view")
                }
                monthView.selectedDay = selectedDay
                monthView.month = month
                monthView.year = year
                val viewConfig = monthController as CalendarConfig
                val today = Calendar.getInstance(viewConfig.timeZone, viewConfig.locale)
                // Cleared before the scan because a recycled view may still hold another month's
                // today.
                monthView.hasToday = false
                monthView.today = -1
                // Pointing the calendar at day 1 of the month gives the weekday the grid starts
                // on.
                calendar.set(Calendar.MONTH, monthView.month)
                calendar.set(Calendar.YEAR, monthView.year)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                monthView.dayOfWeekStart = calendar.get(Calendar.DAY_OF_WEEK)
                // A weekStart of -1 falls back to the calendar's own first day of week.
                if (weekStart != -1) {
                    monthView.weekStart = weekStart
                } else {
                    monthView.weekStart = calendar.firstDayOfWeek
                }
                monthView.numCells = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                var day = 0
                // Checks days 1 to numCells against today and records a match in hasToday and
                // today.
                while (day < monthView.numCells) {
                    day++
                    if (monthView.year == today.get(Calendar.YEAR) &&
                        monthView.month == today.get(Calendar.MONTH) &&
                        day == today.get(Calendar.DAY_OF_MONTH)
                    ) {
                        monthView.hasToday = true
                        monthView.today = day
                    }
                }
                val cells = monthView.findDayOffset() + monthView.numCells
                val numDays = monthView.numDays
                // Rounds up to whole rows: offset 3 plus 31 days is 34 cells, and with 7 per row
                // that is 4 rows plus 1 for the remainder, so 5.
                monthView.numRows = cells / numDays + if (cells % numDays > 0) 1 else 0
                // Refreshes the accessibility tree and forces a redraw, since the reused view now
                // shows another month.
                monthView.touchHelper.invalidateRoot()
                itemView.invalidate()
            }

            3 -> {
                holder as BannerHeaderViewHolder
                val item = (items as ArrayList<*>)[position] as BannerData
                val imageView = holder.binding.bannerImage
                Glide.with(imageView).load(SettingsSaver.getGlideUrl(item.imageUrl))
                    .placeholder(R.color.light_bg)
                    .into(imageView)
            }

            4 -> {
                holder as EmojiHolder
                val item = (extra as ArrayList<*>)[position] as EmojiItem
                val itemView = holder.itemView
                val bitmap = EmojiLoader.loadBitmap(itemView.context, item.resource)
                holder.binding.emojiImage.setImageBitmap(bitmap)
                // Each click hands this adapter, the code 19 and the emoji to ItemClickListener.
                itemView.setOnClickListener(ItemClickListener(this, 19, item))
            }

            5 -> {
                val recyclerView = (holder as RecyclerHolder).recyclerView
                // The position decides which nested adapter and column count the page gets.
                if (position == 0) {
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 7)
                    recyclerView.adapter = items as MultiTypeAdapter
                } else {
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
                    recyclerView.adapter = extra as MultiTypeAdapter
                }
            }

            6 -> {
                holder as StampHolder
                val stamp = (items as List<*>)[position] as StampModel
                val imageView = holder.binding.stampImage
                Glide.with(imageView).load(ImageUrl(stamp.url))
                    .placeholder(R.drawable.bg_loading_placeholder)
                    .into(imageView)
                holder.itemView.setOnClickListener(ItemClickListener(this, 20, stamp))
            }

            7 -> {
                holder as ExportRowHolder
                // unchecked cast: mode 7 holds Triples
                val (format, detail, title) = (items as List<*>)[position] as Triple<ExportFormat, String, String>
                val binding = holder.binding
                binding.secondText.text = title
                val itemView = holder.itemView
                binding.thirdText.text = itemView.context.getString(format.labelRes)
                binding.firstText.text = detail
                // The listener receives the format, not the row text.
                itemView.setOnClickListener(ItemClickListener(this, 24, format))
            }

            // Only the error holder is bound; the loading holder needs no data.
            8 -> if (holder is ChatErrorHolder) {
                val state = extra as LoadState
                if (state is FailureResult) {
                    val apiError = state.error
                    val binding = holder.binding
                    binding.tvErrorMessage.text = getChatErrorMessage(apiError, holder.itemView.context)
                    // Retry is offered only for errors reporting isRetryable.
                    binding.btnRetry.visibility = if (apiError.isRetryable()) View.VISIBLE else View.GONE
                    binding.btnRetry.setOnClickListener(ErrorRetryListener(2, this))
                }
            }

            else -> {
                // Default text mode: rows are Strings, and each click passes this adapter, 1 and
                // the text.
                holder as TextViewHolder
                val item = (items as List<*>)[position] as String
                val textView = holder.text
                textView.text = item
                textView.setOnClickListener(TagClickListener(this, 1, item))
            }
        }
    }

    /**
     * i is the value from getItemViewType; only mode 8 reads it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TagSearchHolder(
                CellUserTagSearchRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            1 -> {
                val fragment = extra as LinkHostFragment
                val binding = c1.d_2.c<WorkItemBinding>(R.layout.item_street_rail_work, fragment.layoutInflater, parent, false)
                StreetRailWorkHolder(fragment, binding)
            }

            2 -> {
                val monthView = SimpleMonthView(parent.context, items as CalendarDataSource)
                // -1 is MATCH_PARENT, so each month fills the page in both directions.
                monthView.layoutParams = AbsListView.LayoutParams(-1, -1)
                monthView.isClickable = true
                // Day clicks come back to this adapter through onDayClick.
                monthView.setOnDayClickListener(this)
                CalendarMonthHolder(monthView)
            }

            3 -> {
                val binding = CellComicBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = BannerHeaderViewHolder(binding)
                // The listener is made once per holder and gets the holder itself rather than a
                // bound position.
                BindingAdapters.setOnClick(binding.root, BannerClickListener(viewHolder, 6, this))
                viewHolder
            }

            4 -> EmojiHolder(
                CellCommentEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            5 -> {
                // Density turns dp into pixels: at density 3, 10 and 6 become 30 and 18 px.
                val density = parent.resources.displayMetrics.density
                val recyclerView = RecyclerView(parent.context)
                recyclerView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                // With clipToPadding off, the grid scrolls through the padding instead of being
                // cut at it.
                recyclerView.clipToPadding = false
                val px10 = (10 * density).toInt()
                val px6 = (6 * density).toInt()
                recyclerView.setPadding(px10, px6, px10, px6)
                RecyclerHolder(recyclerView)
            }

            6 -> StampHolder(
                CellCommentStampBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            7 -> {
                val inflater = LayoutInflater.from(parent.context)
                ExportRowHolder(c1.d_2.c<IconTitleBinding>(R.layout.item_reader_export_row, inflater, parent, false))
            }

            8 -> {
                val inflater = LayoutInflater.from(parent.context)
                if (i == VIEW_TYPE_ERROR) {
                    ChatErrorHolder(ChatItemListErrorBinding.inflate(inflater, parent, false))
                } else {
                    ChatLoadingHolder(ChatItemListLoadingBinding.inflate(inflater, parent, false).root)
                }
            }

            else -> TextViewHolder(TextView(parent.context).apply {
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 44.0f, resources.displayMetrics
                ).toInt()
                layoutParams = ViewGroup.LayoutParams(-1, height)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 26.0f)
                val typedValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                setBackgroundResource(typedValue.resourceId)
                isClickable = true
                isFocusable = true
            })
        }
    }

    /**
     * Only banners clear their Glide request, so a recycled image view neither shows an old banner
     * nor receives a late load.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            3 -> {
                val viewHolder = holder as BannerHeaderViewHolder
                Glide.with(viewHolder.binding.bannerImage).clear(viewHolder.binding.bannerImage)
            }
        }
    }

    /**
     * Loading and failure share the single footer row. For example, Idle to Loading inserts row 0,
     * Loading to failure changes it (and its view type), and failure to Idle removes it. Between
     * two states that both show no row, nothing is notified.
     */
    fun onStateChanged(newState: LoadState) {
        if (newState == this.extra) return
        val oldState = this.extra as LoadState
        // Worked out from the old state before extra is overwritten below.
        val oldLoading = oldState is LoadState.Loading || oldState is FailureResult
        val newLoading = newState is LoadState.Loading || newState is FailureResult
        // Stored before notifying, so getItemCount and getItemViewType already see the new state
        // while RecyclerView reacts.
        this.extra = newState
        if (!oldLoading && newLoading) {
            notifyItemInserted(0)
        } else if (oldLoading && !newLoading) {
            notifyItemRemoved(0)
        } else if (oldLoading && newLoading) {
            notifyItemChanged(0)
        }
    }

    /**
     * The clicked day becomes the selection, and a full rebind clears the old mark from whichever
     * month showed it.
     */
    override fun onDayClick(day: CalendarDay) {
        extra = day
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Used only in mode 8, to tell the loading footer from the error footer.
         */
        private const val VIEW_TYPE_LOADING = 1
        private const val VIEW_TYPE_ERROR = 2
    }
}
