package app.download2

import callbacks.DispatchLambda
import detail.MenuBuilder
import novel.Novel
import works.NovelListFragment

/** Fills a novel row's long-press menu; [kind] 0: the novel's own entries (DispatchLambda kind 15: copy id, copy title). */
class ItemMenuAction(private val fragment: NovelListFragment, private val kind: Int) : (Novel, MenuBuilder) -> Unit {
    override fun invoke(novel: Novel, menu: MenuBuilder) {
        when (kind) {
            0 -> DispatchLambda(fragment, 15, novel).invoke(menu)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
