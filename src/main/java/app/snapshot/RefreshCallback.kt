package app.snapshot

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ai.upscale.CommonHelpers
import ceui.lisa.activities.TemplateActivity
import support.SnapshotStore
import java.io.File

/**
 * One tab of the snapshot manager: the snapshot cards of its "filter" type (all when none) in a
 * [SnapshotAdapter]. A card opens its snapshot ("作品详情" with "snapshotId" and
 * "snapshotIsAuto"); a long press starts
 * selection in the manager; [selectionListener] hears each selection change.
 */
class RefreshCallback : Fragment() {

    val adapter = SnapshotAdapter(
        ActionOutbox { card -> open(card) },
        ActionOutbox { card -> (parentFragment as? SnapshotManagerFragment)?.enterSelectionMode(IllustPageLoader.EXPORT) },
        ActionOutbox { card -> remove(card) },
        ActionOutbox { card -> (parentFragment as? SnapshotManagerFragment)?.enterSelectionMode(IllustPageLoader.EXPORT) },
    )

    var selectionListener: ((Any?) -> Any?)? = null

    /** The cards shown: the saved and auto snapshots (files/ShaftSnapshots) of this tab's type, newest first. */
    private val cards = ArrayList<SnapshotCard>()

    private fun load() {
        val context = context ?: return
        val filter = arguments?.getString("filter")
        val dirs = File(context.filesDir, "ShaftSnapshots").listFiles()?.filter { it.isDirectory } ?: emptyList()
        cards.clear()
        val auto = CommonHelpers.listSnapshots(context)
        (dirs.mapNotNull { loadSnapshotState(context, it.name) } + auto).sortedWith(SnapshotComparator(0))
            .map { if (it in auto) AutoSnapshotCard(it) else FormalSnapshotCard(it) }.filterTo(cards) { filter == null || it.type == filter }
    }

    fun hasSelectableItems(isDelete: Boolean): Boolean =
        adapter.currentList.any { isDelete || !it.isAutoSaved }

    private fun open(card: SnapshotCard) {
        val intent = Intent(requireContext(), TemplateActivity::class.java)
        intent.putExtra(TemplateActivity.EXTRA_FRAGMENT, "作品详情")
        intent.putExtra("snapshotId", card.id)
        intent.putExtra("snapshotIsAuto", card.isAutoSaved)
        startActivity(intent)
    }

    private fun remove(card: SnapshotCard) = remove(listOf(card))

    /** The cards selected, in the list's order. */
    fun selectedCards(): List<SnapshotCard> {
        val keys = adapter.selectedIds.toSet()
        return cards.filter { it.selectionKey in keys }
    }

    /** Removes the selected cards (and their cached snapshots). */
    fun removeSelected() {
        remove(selectedCards())
    }

    /** Deletes the snapshots of [gone] (files and cache) and drops their cards. */
    private fun remove(gone: List<SnapshotCard>) {
        gone.forEach {
            SnapshotStore.deleteSnapshot(requireContext(), it.id)
            SnapshotCache.removeSnapshot(it.id)
        }
        cards.removeAll(gone.toSet())
        adapter.submitList(ArrayList(cards))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.selectionListener = SelectionListener { card -> selectionListener?.invoke(card) }
        load()
        adapter.submitList(ArrayList(cards))
        return list
    }

    companion object {
        /** Shows [fragment]'s cards again; kind 2 also leaves selection mode. */
        @JvmStatic
        fun reload(fragment: RefreshCallback, kind: Int) {
            if (kind == 2) fragment.adapter.setSelectionMode(false, false)
            fragment.load()
            fragment.adapter.submitList(ArrayList(fragment.cards))
        }
    }
}
