package feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.illust.DispatchTask
import app.databinding.NovelItemBinding
import app.download2.NovelBookmarkState
import app.network.base.FeedAdapter
import app.network.base.FeedCell
import app.network.base.FeedRenderer
import callbacks.DispatchLambda
import ceui.lisa.activities.UserActivityV3
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide
import works.NovelListFragment
import works.menuHost

/**
 * The novel row of a ranking feed (recy_novel): cover, title, author, series, date, length,
 * bookmark count, the AI badge and the work's ranking score. Its series opens the series page.
 */
class NovelRankRenderer : FeedRenderer<NovelBookmarkState, NovelItemBinding>(
    NovelBookmarkState::class.java,
    { inflater: LayoutInflater, parent: ViewGroup, attach: Boolean ->
        NovelItemBinding(inflater.inflate(R.layout.recy_novel, parent, attach))
    },
) {

    /** A long press opens the novels menu (ExportLongClickListener mode 0) of the list that shows the row. */
    override fun onCreated(cell: FeedCell) {
        cell.itemView.setOnLongClickListener { view ->
            NovelListFragment.showMenu(view, cell, (cell.bindingAdapter as FeedAdapter).currentList.filterIsInstance<NovelBookmarkState>().map { it.novel })
        }
    }

    override fun onBind(cell: FeedCell) {
        val state = cell.requireItem() as NovelBookmarkState
        val novel = state.novel
        val binding = cell.binding as NovelItemBinding
        binding.title.text = novel.title.orEmpty()
        binding.author.text = novel.user?.name.orEmpty()
        binding.series.isVisible = novel.series?.title != null
        binding.series.text = novel.series?.title.orEmpty()
        binding.date.text = novel.publishTime?.take(10).orEmpty()
        binding.howManyWord.text = novel.textLength?.toString().orEmpty()
        binding.bookmarkCount.text = (novel.bookmarkCount ?: 0).toString()
        binding.badgeAi.isVisible = novel.isFlagged
        // The score shows with one decimal; a row without one hides the field.
        val score = state.score
        binding.trendingScore.isVisible = score != null
        binding.trendingScore.text = score?.let { String.format("%.1f", it) }.orEmpty()
        binding.like.isVisible = false
        binding.novelTag.visibility = View.GONE
        Glide.with(binding.cover).load(SettingsSaver.resolveUrl(novel.imageUrls?.medium))
            .placeholder(R.color.light_bg).into(binding.cover)
        // The series chip opens 小说系列 (DispatchLambda 16); on a user's page a tap opens the novel (DispatchTask 24).
        binding.series.setOnClickListener { v ->
            novel.series?.let { DispatchLambda(menuHost<NovelListFragment>(FragmentManager.findFragment(v)), 16, it)(v) }
        }
        binding.root.setOnClickListener { v ->
            (FragmentManager.findFragment<Fragment>(v).activity as? UserActivityV3)?.let { DispatchTask(it, 24, novel)() }
        }
    }
}
