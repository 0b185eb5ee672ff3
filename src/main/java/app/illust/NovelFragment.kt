package app.illust

import android.os.Bundle
import android.view.View
import novel.Novel
import reader.ReaderFragment

/**
 * The novel page (TemplateActivity's 小说详情): the novel shown by [ReaderFragment], with the id
 * that [ClickHandler] opens as 小说正文, and [novelLoaded] set once the novel's first emission has
 * been handled (its history row written).
 */
class NovelFragment : ReaderFragment() {

    /** The novel's id: the argument "novel id" (Int or Long), "content" (a [Novel]) or "novelKey"; 0 when none. */
    val novelId: Long
        get() = argumentNovelId() ?: 0L

    /** True once the first non-null novel has been handled. */
    var novelLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The novel handed in as "content" is the page's novel: its history row (ClickHandler kind 1).
        ClickHandler(this, 1).invoke(arguments?.getSerializable("content") as? Novel)
    }
}
