package works

import ceui.lisa.utils.SettingsSaver
import novel.Novel

/** An entry of a novel's menu: kind 0 copies the novel's id, kind 1 its title. */
class NovelMenuAction(
    private val fragment: NovelListFragment,
    private val novel: Novel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val text = if (kind == 0) novel.id.toString() else novel.title
        SettingsSaver.saveString(fragment.requireContext(), text, true)
    }
}
