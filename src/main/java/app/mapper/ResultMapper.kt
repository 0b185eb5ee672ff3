/*
 * Turns a pair of values into a result using one of several behaviours chosen by kind. Most kinds
 * cast a source object and an EmptyParams and map the source's list into row objects. Kinds 1 to 3
 * fold over coroutine context elements. Kinds 9, 21, 23 and 25 compare two items and give a change
 * payload or null. Kinds 10, 22, 24 and 26 apply payloads to a bound cell, and kinds 27 and 28 log
 * a warning. Every branch begins with casts, so an argument of the wrong type throws instead of
 * giving a result.
 */
package app.mapper

import ceui.lisa.fragments.ChangePayloads
import ceui.lisa.fragments.IllustChangeItem
import ceui.lisa.fragments.NovelChangeItem
import ceui.lisa.fragments.UserChangeItem
import databinding.CheckboxBinding
import databinding.IllustBinding
import databinding.TagBinding
import databinding.UserBinding
import feed.ChunkCell
import feed.FeedItem
import feed.TranslatorCell
import holders.PagingRepository
import holders.PayloadMarker
import holders.SpinnerSelectListener
import items.BlockType
import items.BookmarkRow
import app.download2.IllustMapper
import app.network.base.EmptyParams
import app.network.base.FeedCell
import lists.RankingResponse
import lists.TagResponse
import lists.TrendingResponse
import lists.UserListResponse
import response.BookmarkResponse
import response.ListResponse
import response.LoadState
import app.network.response.NovelListResponse
import response.SeriesResponse
import response.StepLevel
import rows.AuthorItem
import rows.BookmarkBlock
import rows.IllustTagItem
import rows.TagItem
import series.SeriesEntry

/**
 * Two-argument lambdas sharing one class; [kind] selects the body.
 */
class ResultMapper(@JvmField val kind: Int) : (Any?, Any?) -> Any?
{
    /**
     * The when expression is the whole body, so the chosen branch's last expression is the result;
     * branches that only cast or log return Unit.
     */
    override fun invoke(a: Any?, b: Any?): Any? = when (kind)
    {
        0 -> {
            @Suppress("UNCHECKED_CAST") a as NovelListResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            // toState may give null for an item, and mapNotNull drops those, so the result can be
            // shorter than items.
            a.items.mapNotNull { n -> IllustMapper.toState(n) } }
        1 -> { // counts aj.w_2 elements; a count of 0 becomes the element itself
            val f = b as kotlin.coroutines.CoroutineContext.Element
            // The accumulator a is normally an Int, and any non-Int accumulator counts as 1.
            // Example: with a ThreadContextElement, a = 2 gives 3, a = 0 gives the element itself,
            // and a = "x" gives 2. Elements of any other type leave a unchanged.
            if (f is kotlinx.coroutines.ThreadContextElement<*>) { val i = (a as? Int) ?: 1; (if (i == 0) f else i + 1) } else a }
        2 -> { // keeps the first aj.w_2 element found
            // Once a is non-null it is returned as is, so later elements never replace it. A null
            // a with a b that is not a ThreadContextElement yields null.
            a as kotlinx.coroutines.ThreadContextElement<*>?; b as kotlin.coroutines.CoroutineContext.Element; a ?: (b as? kotlinx.coroutines.ThreadContextElement<*>) }
        3 -> {
            a as aj.z_2; val f = b as kotlin.coroutines.CoroutineContext.Element
            if (f is kotlinx.coroutines.ThreadContextElement<*>)
            {
                // stores the element's updated value and the element itself at the next slot
                @Suppress("UNCHECKED_CAST")
                val element = f as kotlinx.coroutines.ThreadContextElement<Any?>
                // The value stored is what updateThreadContext returns when given a.a, not a.a
                // itself.
                val value = element.updateThreadContext(a.a)
                // The index is read once, before the increment, so the value written into b and
                // the element written into c share one slot; the next element goes to index + 1.
                val index = a.d
                a.b[index] = value
                a.d = index + 1
                a.c[index] = element
            }
            // Elements that are not ThreadContextElement leave a untouched, and a is returned in
            // both cases so it can serve as the next accumulator.
            a
        }
        4 -> {
            @Suppress("UNCHECKED_CAST") a as LoadState
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            a.items.map { TranslatorCell(it) } }
        // Example: chunk c1 with translators t1 and t2, then chunk c2 with none, gives
        // ChunkCell(c1), TranslatorCell(t1), TranslatorCell(t2), ChunkCell(c2).
        5 -> {
            @Suppress("UNCHECKED_CAST") a as StepLevel
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            // each chunk: its own cell followed by its translators
            a.items.flatMap { chunk -> listOf(ChunkCell(chunk)).plus(
                    chunk.translators.map { TranslatorCell(it) }) } }
        6 -> {
            @Suppress("UNCHECKED_CAST") a as ListResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            a.items.map { FeedItem(it) } }
        7 -> {
            @Suppress("UNCHECKED_CAST") a as ListResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            a.items.map { FeedItem(it) } }
        8 -> {
            @Suppress("UNCHECKED_CAST") a as RankingResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            // Only displayList entries are wrapped, one PagingRepository each.
            a.displayList.map { PagingRepository(it) } }
        9 -> {
            @Suppress("UNCHECKED_CAST") a as SpinnerSelectListener
            @Suppress("UNCHECKED_CAST") b as SpinnerSelectListener
            // Equal values yield the PayloadMarker object, which kind 10 checks for; differing
            // values yield null.
            if (a.value == b.value) PayloadMarker else null }
        10 -> {
            a as FeedCell
            b as List<*>
            // rebinds in place only when every payload is the marker
            if (b.isNotEmpty() && b.all { it === PayloadMarker })
            {
                // The item from requireItem is bound into the checkbox binding. A false result
                // covers both an empty payload list and any list holding some other payload.
                holders.bindCheckRow(a.binding as CheckboxBinding, a.requireItem() as SpinnerSelectListener)
                true
            }
            else false
        }
        11 -> {
            @Suppress("UNCHECKED_CAST") a as BookmarkResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            // Kinds 11, 13, 16 and 17 are identical: the whole list goes to BlockType.factory
            // instead of being mapped item by item.
            BlockType.factory(a.list) }
        12 -> {
            @Suppress("UNCHECKED_CAST") a as TrendingResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            a.displayList
                .map { authorItem -> AuthorItem(authorItem, authorItem.isFollowed == true) } }
        13 -> {
            @Suppress("UNCHECKED_CAST") a as BookmarkResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            BlockType.factory(a.list) }
        14 -> {
            @Suppress("UNCHECKED_CAST") a as BookmarkResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            // entries without a user id are skipped
            a.items.mapNotNull { r -> r.user?.id?.let { BookmarkRow(r) } } }
        15 -> {
            @Suppress("UNCHECKED_CAST") a as BookmarkResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            // This uses the same filter as kind 14: r is kept only when both r.user and its id are
            // non-null, and the whole r is wrapped.
            a.items.mapNotNull { r -> r.user?.id?.let { BookmarkBlock(r) } } }
        16 -> {
            @Suppress("UNCHECKED_CAST") a as BookmarkResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            BlockType.factory(a.list) }
        17 -> {
            @Suppress("UNCHECKED_CAST") a as BookmarkResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            BlockType.factory(a.list) }
        18 -> {
            @Suppress("UNCHECKED_CAST") a as UserListResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            a.displayList.map { TagItem(it) } }
        19 -> {
            @Suppress("UNCHECKED_CAST") a as Boolean
            @Suppress("UNCHECKED_CAST") b as Int
            // The arguments are only cast, so a non-Boolean a or a non-Int b throws; otherwise
            // nothing happens and Unit is returned.
            Unit }
        20 -> {
            @Suppress("UNCHECKED_CAST") a as TagResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            a.displayList.map { IllustTagItem(it) } }
        21 -> {
            // Because && binds tighter than ||, the result is null when count or mode differs, or
            // when selected and marked are both unchanged. Example: same count and mode with
            // selected going from false to true gives ChangePayloads, while same count and mode
            // with both flags equal gives null.
            a as IllustChangeItem
            b as IllustChangeItem
            // same entity with changed flags: partial rebind payload
            if (a.entity.count() != b.entity.count() ||
                a.entity.mode() != b.entity.mode() ||
                a.selected == b.selected && a.marked == b.marked) null
            else ChangePayloads }
        22 -> {
            @Suppress("UNCHECKED_CAST") a as FeedCell
            @Suppress("UNCHECKED_CAST") b as List<Any>
            val item = a.requireItem() as IllustChangeItem; val vb = a.binding as IllustBinding
            // The payload list, the binding's tag and countFormat, and the current item's selected
            // and marked flags go to ChangePayloads.applyPayloads, whose return value is the
            // result. Kinds 24 and 26 do the same with UserBinding and TagBinding.
            ChangePayloads.applyPayloads(b, vb.tag, vb.countFormat, item.selected, item.marked) }
        23 -> {
            a as NovelChangeItem
            b as NovelChangeItem
            // same entity with changed flags: partial rebind payload
            if (a.entity.count() != b.entity.count() ||
                a.entity.mode() != b.entity.mode() ||
                a.selected == b.selected && a.marked == b.marked) null
            else ChangePayloads }
        24 -> {
            @Suppress("UNCHECKED_CAST") a as FeedCell
            @Suppress("UNCHECKED_CAST") b as List<Any>
            val item = a.requireItem() as NovelChangeItem; val vb = a.binding as UserBinding
            ChangePayloads.applyPayloads(b, vb.tag, vb.countFormat, item.selected, item.marked) }
        25 -> {
            // Identity here is judged by id and type instead of entity count and mode; the flag
            // rule is the same as in kind 21.
            @Suppress("UNCHECKED_CAST") a as UserChangeItem
            @Suppress("UNCHECKED_CAST") b as UserChangeItem
            // same user with changed flags: partial rebind payload
            if (a.id != b.id ||
                a.type != b.type ||
                a.selected == b.selected && a.marked == b.marked) null else ChangePayloads }
        26 -> {
            @Suppress("UNCHECKED_CAST") a as FeedCell
            @Suppress("UNCHECKED_CAST") b as List<Any>
            val item = a.requireItem() as UserChangeItem; val vb = a.binding as TagBinding
            ChangePayloads.applyPayloads(b, vb.tag, vb.countFormat, item.selected, item.marked) }
        27 -> {
            @Suppress("UNCHECKED_CAST") a as String
            @Suppress("UNCHECKED_CAST") b as Throwable
            // The throwable and message are logged as a warning under the tag. The tag string is the
            // only difference from kind 28.
            timber.log.Timber.tag("Nana7miTelemetry")
            // Timber.tag applies only to the next log call on the current thread, so tag and w
            // must stay together and in this order.
            timber.log.Timber.w(b, a)
            Unit }
        28 -> {
            @Suppress("UNCHECKED_CAST") a as String
            @Suppress("UNCHECKED_CAST") b as Throwable
            timber.log.Timber.tag("PixivActionQueue")
            timber.log.Timber.w(b, a)
            Unit }
        else -> {
            // Every kind outside 0 to 28, negative values included, ends up here.
            @Suppress("UNCHECKED_CAST") a as SeriesResponse
            @Suppress("UNCHECKED_CAST") b as EmptyParams
            a.list.map { SeriesEntry(it) } }
    }
}
