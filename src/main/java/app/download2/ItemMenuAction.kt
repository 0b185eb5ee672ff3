package app.download2

import app.illust.DispatchTask
import callbacks.DispatchLambda
import ceui.pixiv.pshaft.R
import detail.MenuBuilder
import novel.Novel
import works.NovelListFragment

/**
 * Fills a novel row's long-press menu; [kind] 0: the novel's own entries (DispatchLambda kind 15:
 * copy id, copy title), then Bulk actions, which opens the list's novels in 小说批量选择 (DispatchTask kind 12).
 */
class ItemMenuAction(private val fragment: NovelListFragment, private val kind: Int) : (Novel, MenuBuilder) -> Unit {
    override fun invoke(novel: Novel, menu: MenuBuilder) {
        when (kind) {
            0 -> {
                DispatchLambda(fragment, 15, novel).invoke(menu)
                menu.addItem(fragment.getString(R.string.bulk_actions_entry), R.drawable.ic_select_all_24, DispatchTask({ fragment.novels }, 12, fragment))
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
