/*
 * Lets one renderer class draw thirty kinds of cell, with the constructor that is called choosing
 * which kind. Each constructor fixes an integer type, an item class and inflater that go to the
 * FeedRenderer superclass, and three CellCallback values. The lifecycle hooks pass the cell on to
 * those callbacks. holder runs on creation and binder runs on every bind. cellBinder runs on
 * attach, or on recycle for type 7 alone, and the type also decides full-width spanning. All four
 * fields are vals set in the constructor, so a delegate never changes kind after it is built.
 */
package app.cell

import androidx.room.a0_2
import androidx.room.b1_2
import androidx.viewbinding.ViewBinding
import app.about.AboutAction
import app.about.AboutInflater
import app.about.AboutItem
import app.action.ClickAction
import app.callback.CellCallback
import app.comment.CommentItem
import app.common.CommonAction
import app.detail.AuthorInflater
import rows.AuthorItem
import app.detail.DescriptionInflater
import app.detail.DescriptionItem
import app.detail.DetailAttachAction
import app.detail.DetailBindAction
import app.detail.PreviewInflater
import app.detail.PreviewItem
import app.detail.RelatedInflater
import app.detail.RelatedItem
import app.detail.StatsAction
import app.detail.StatsInflater
import app.detail.StatsItem
import app.detail.TagsInflater
import app.detail.TagsItem
import app.detail.TitleAction
import app.detail.TitleInflater
import app.detail.TitleItem
import app.download.DownloadAction
import app.history.HistoryAction
import app.history.HistoryInflater
import app.history.HistoryItem
import app.image.ImageAction
import app.network.base.FeedCell
import app.network.base.FeedRenderer
import app.network.base.ListItem
import app.novel.ChapterAction
import app.novel.ChapterInflater
import app.novel.ChapterItem
import app.novel.NovelInflater
import app.download2.NovelItem
import app.ranking.RankAction
import app.ranking.RankCompactInflater
import app.ranking.RankInflater
import app.ranking.RankItem
import app.reply.CommentInflater
import app.search.KeywordAction
import app.search.KeywordInflater
import app.search.KeywordItem
import app.search.SuggestionAction
import app.search.SuggestionInflater
import app.search.SuggestionItem
import app.series.SeriesAction
import app.series.SeriesInflater
import app.series.SeriesItem
import app.settings.ChoiceInflater
import app.settings.ChoiceItem
import app.settings.EntryInflater
import app.settings.EntryItem
import app.settings.LinkAction
import app.settings.LinkInflater
import app.settings.LinkItem
import app.settings.OptionAction
import app.settings.OptionInflater
import app.settings.OptionItem
import app.settings.SettingAction
import app.settings.SliderInflater
import app.settings.SliderItem
import app.settings.SwitchAction
import app.settings.SwitchInflater
import app.settings.SwitchItem
import app.tag.TagAction
import app.user.FollowInflater
import app.user.FollowItem
import app.user.ProfileAction
import rank.ViewHost as ProfileInflater
import rank.UserFeedItem as ProfileItem
import app.user.UserAction
import app.user.UserInflater
import app.user.UserItem
import app.user.WorkAction
import app.user.WorkInflater
import app.user.WorkItem
import ceui.pixiv.db.RecordAction
import ceui.pixiv.ui.pinned.PinnedInflater
import ceui.pixiv.ui.pinned.PinnedItem

/**
 * Renders cells of several item types; [type] selects the item class, the inflater
 * and which of the three callbacks run.
 */
class CellAdapterDelegate : FeedRenderer<ListItem, ViewBinding> {
    /**
     * Each overload sets its own tag from 0 to 29, and isFullSpan, onRecycled and onAttached
     * branch on it. Two pairs of overloads share an item class: SectionItem for 0 and 1, and
     * RankItem for 17 and 18. So the item class alone does not tell which layout a delegate draws.
     */
    @JvmField
    val type: Int

    /**
     * Callback run from onCreated with the new cell, and no other hook calls it. Setup that must
     * be repeated for each item belongs in binder instead.
     */
    @JvmField
    val holder: CellCallback

    /**
     * Callback run by both onBind overloads with no payload passed in, so it has to redraw the
     * whole cell from its current item each time.
     */
    @JvmField
    val binder: CellCallback

    /**
     * When this callback runs depends on type. For type 7 onRecycled calls it, and for every other
     * type onAttached does, so one delegate never runs it from both hooks.
     */
    @JvmField
    val cellBinder: CellCallback

    /**
     * Type 10 draws FollowItem rows with FollowInflater, and the a0_2 and b1_2 arguments are
     * stored directly as the three callbacks.
     */
    constructor(holder: a0_2, binder: b1_2, cellBinder: b1_2) : super(FollowItem::class.java, FollowInflater) {
        type = 10
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    /**
     * No payload is produced for a changed item, and both onBind overloads ignore payloads anyway,
     * so any bind after a change runs binder in full.
     */
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? = null

    /**
     * Full width for the detail-page pieces, types 3 to 8 inclusive: description, stats, tags,
     * author, preview and related. For example, type 7 returns true while type 9 and type 2 return
     * false.
     */
    override fun isFullSpan(): Boolean = type in 3..8

    /**
     * Only type 7 does work here. Types 0 to 6 have empty branches, and types 8 and above match no
     * branch, so they pass through with nothing done.
     */
    override fun onRecycled(cell: FeedCell) {
        when (type) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            // For type 7 the third callback runs when the cell is recycled, which pairs with
            // onAttached skipping it for this type.
            7 -> cellBinder.invoke(cell)
        }
    }

    override fun onBind(cell: FeedCell) {
        binder.invoke(cell)
    }

    /**
     * The payload list is ignored, so a partial update redraws the same way as a full bind.
     */
    override fun onBind(cell: FeedCell, payloads: List<Any>) {
        binder.invoke(cell)
    }

    /**
     * The creation hook, and the only place holder runs.
     */
    override fun onCreated(cell: FeedCell) {
        holder.invoke(cell)
    }

    /**
     * Empty for every type, so nothing here reverses the attach-time cellBinder call when a cell
     * detaches.
     */
    override fun onDetached(cell: FeedCell) {
    }

    override fun onAttached(cell: FeedCell) {
        // Type 7 runs its third callback on recycle instead.
        if (type != 7) cellBinder.invoke(cell)
    }

    /**
     * Type 6 renders AuthorItem. It shares the DetailAttachAction third callback with types 3, 4,
     * 5 and 8, and like them it spans the full width.
     */
    constructor(holder: a0_2, binder: StatsAction, cellBinder: DetailAttachAction) : super(AuthorItem::class.java, AuthorInflater) {
        type = 6
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: a0_2, binder: DetailBindAction, cellBinder: DetailAttachAction) : super(TagsItem::class.java, TagsInflater) {
        type = 5
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    /**
     * Type 13 takes RecordAction values for both binder and cellBinder, so a RecordAction runs on
     * every bind and again on attach.
     */
    constructor(holder: a0_2, binder: RecordAction, cellBinder: RecordAction) : super(PinnedItem::class.java, PinnedInflater) {
        type = 13
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    /**
     * Type 7 is the preview cell, and the one type whose cellBinder is moved from onAttached to
     * onRecycled.
     */
    constructor(holder: b1_2, binder: b1_2, cellBinder: b1_2) : super(PreviewItem::class.java, PreviewInflater) {
        type = 7
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: b1_2, binder: DetailBindAction, cellBinder: DetailAttachAction) : super(DescriptionItem::class.java, DescriptionInflater) {
        type = 3
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    /**
     * The Byte parameter is never read. It only gives this overload a signature distinct from the
     * type 3 constructor, which has the same first three parameter types.
     */
    constructor(holder: b1_2, binder: DetailBindAction, cellBinder: DetailAttachAction, variant: Byte) : super(RelatedItem::class.java, RelatedInflater) {
        type = 8
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    /**
     * Types 0 and 1 both take SectionItem and differ only in inflater and callback types, header
     * here and footer below.
     */
    constructor(holder: SectionHeaderAction, binder: SectionHeaderAction, cellBinder: SectionHeaderAction) : super(SectionItem::class.java, SectionHeaderInflater) {
        type = 0
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: SectionFooterAction, binder: SectionFooterAction, cellBinder: SectionFooterAction) : super(SectionItem::class.java, SectionFooterInflater) {
        type = 1
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: TitleAction, binder: TitleAction, cellBinder: TitleAction) : super(TitleItem::class.java, TitleInflater) {
        type = 2
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: StatsAction, binder: StatsAction, cellBinder: DetailAttachAction) : super(StatsItem::class.java, StatsInflater) {
        type = 4
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: UserAction, binder: UserAction, cellBinder: UserAction) : super(UserItem::class.java, UserInflater) {
        type = 9
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: ProfileAction, binder: ProfileAction, cellBinder: b1_2) : super(ProfileItem::class.java, ProfileInflater) {
        type = 11
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: WorkAction, binder: WorkAction, cellBinder: WorkAction) : super(WorkItem::class.java, WorkInflater) {
        type = 12
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: SuggestionAction, binder: SuggestionAction, cellBinder: ImageAction) : super(SuggestionItem::class.java, SuggestionInflater) {
        type = 14
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: KeywordAction, binder: KeywordAction, cellBinder: ImageAction) : super(KeywordItem::class.java, KeywordInflater) {
        type = 15
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: HistoryAction, binder: HistoryAction, cellBinder: TagAction) : super(HistoryItem::class.java, HistoryInflater) {
        type = 16
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    /**
     * Types 17 and 18 both render RankItem. Type 17 uses RankInflater with a DownloadAction
     * creation callback, and type 18 uses RankCompactInflater with a RankAction one.
     */
    constructor(holder: DownloadAction, binder: ClickAction, cellBinder: ClickAction) : super(RankItem::class.java, RankInflater) {
        type = 17
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: DownloadAction, binder: CommonAction, cellBinder: CommonAction) : super(CommentItem::class.java, CommentInflater) {
        type = 21
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: RankAction, binder: ClickAction, cellBinder: ClickAction) : super(RankItem::class.java, RankCompactInflater) {
        type = 18
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: CommonAction, binder: CommonAction, cellBinder: CommonAction) : super(NovelItem::class.java, NovelInflater) {
        type = 19
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: ChapterAction, binder: ChapterAction, cellBinder: CommonAction) : super(ChapterItem::class.java, ChapterInflater) {
        type = 20
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: SeriesAction, binder: SeriesAction, cellBinder: SeriesAction) : super(SeriesItem::class.java, SeriesInflater) {
        type = 22
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: SwitchAction, binder: SwitchAction, cellBinder: CommonAction) : super(SwitchItem::class.java, SwitchInflater) {
        type = 23
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: OptionAction, binder: OptionAction, cellBinder: SettingAction) : super(OptionItem::class.java, OptionInflater) {
        type = 24
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    /**
     * The Byte marker's value is unused. It separates this ChoiceItem overload from the OptionItem
     * one, which has identical first three parameters.
     */
    constructor(holder: OptionAction, binder: OptionAction, cellBinder: SettingAction, variant: Byte) : super(ChoiceItem::class.java, ChoiceInflater) {
        type = 26
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    /**
     * The Char marker plays the same role for SliderItem, so a caller picks type 27 by passing any
     * Char.
     */
    constructor(holder: OptionAction, binder: OptionAction, cellBinder: SettingAction, variant: Char) : super(SliderItem::class.java, SliderInflater) {
        type = 27
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    /**
     * Type 25 is declared after 26 and 27. The numbers are bare tags, so declaration order has no
     * effect.
     */
    constructor(holder: SettingAction, binder: SettingAction, cellBinder: SettingAction) : super(EntryItem::class.java, EntryInflater) {
        type = 25
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    constructor(holder: LinkAction, binder: LinkAction, cellBinder: SettingAction) : super(LinkItem::class.java, LinkInflater) {
        type = 28
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }

    /**
     * Type 29 is the highest tag, and each of 0 through 29 is used exactly once. A new overload
     * would need tag 30, and it would need checking against the 3..8 full-span range and the type
     * 7 branches in onRecycled and onAttached.
     */
    constructor(holder: AboutAction, binder: AboutAction, cellBinder: AboutAction) : super(AboutItem::class.java, AboutInflater) {
        type = 29
        this.holder = holder
        this.binder = binder
        this.cellBinder = cellBinder
    }
}
