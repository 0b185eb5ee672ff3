/*
 * Hosts a toolbar over a view pager with three tabs, each a RefreshCallback fragment given an
 * optional "filter" argument. Selection mode works on the current tab only: enterSelectionMode
 * finds that tab's fragment by its pager tag, switches its adapter into selection and swaps the
 * toolbar menu groups. updateSelectionToolbar then redraws the title and buttons from the
 * adapter's selection, and exitSelectionMode undoes each step. The fields selectionMode,
 * selectedAction and selectedFragment carry that state, and the back callback is enabled only
 * while it lasts. binding is usable only between onCreateView and onDestroyView.
 */
package app.snapshot

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.c1_2
import androidx.room.a0_2
import app.block.ToolbarMenuListener
import app.cell.TabFragmentAdapter
import app.databinding.ViewPagerTabBinding
import common.AppContext
import ceui.lisa.fragments.ProgressSink
import ceui.lisa.fragments.SelectionBackCallback
import ceui.pixiv.pshaft.R

// スナップショット管理画面（タブごとにスナップショット一覧のフラグメントを表示）
class SnapshotManagerFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws
     * IllegalStateException whenever it is null.
     */
    var _binding: ViewPagerTabBinding? = null
    val binding: ViewPagerTabBinding
        get() = checkNotNull(_binding)
    var selectionMode = false
    var selectedAction: IllustPageLoader? = null
    var selectedFragment: RefreshCallback? = null
    /**
     * Assigned in onViewCreated; exitSelectionMode only touches it after a successful
     * enterSelectionMode, because it returns early when selectionMode is false.
     */
    lateinit var selectionBackCallback: SelectionBackCallback
    var pendingFilter: String? = null
    /**
     * Registered as field initializers, during construction, which is before the fragment is
     * created as registerForActivityResult requires; each launcher passes this and a distinct
     * integer to ResultCallback.
     */
    val permissionLauncher =
        registerForActivityResult(c1_2(5), ResultCallback(this, 0))

    val exportLauncher =
        registerForActivityResult(
            c1_2(4),
            ResultCallback(this, 1),
        )

    val importLauncher =
        registerForActivityResult(
            c1_2(1),
            ResultCallback(this, 2),
        )

    /** 選択モードを終了する */
    fun exitSelectionMode() {
        // Makes repeated calls no-ops, so the back callback, the close button and other callers
        // can all end selection without harm.
        if (!selectionMode) return
        selectionMode = false
        selectionBackCallback.isEnabled = false
        selectedAction = null
        val fragment = selectedFragment
        fragment?.selectionListener = null
        if (fragment != null) {
            fragment.adapter.setSelectionMode(false, false)
            fragment.selectionListener?.invoke(0)
        }
        selectedFragment = null
        // Swap menus
        val menu = binding.toolbar.menu
        menu.setGroupVisible(R.id.group_selection, false)
        menu.setGroupVisible(R.id.group_normal, true)
        tintMenuIcons()
        // Restore title and navigation
        binding.toolbarTitle.text = getString(R.string.snapshot_manager_title)
        binding.toolbar.navigationIcon = requireContext().getDrawable(R.drawable.ic_arrow_back_white_shadow)
        // Puts back the plain navigation handler, replacing the close handler set on entry.
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))
    }

    /** 現在のタブで選択モードを開始する */
    fun enterSelectionMode(action: IllustPageLoader) {
        if (selectionMode) return

        val currentPosition = binding.viewPager.currentItem
        // Looks up the tag form "android:switcher:<pager id>:<position>", for example position 1
        // for the illust tab; if no RefreshCallback is under that tag, entry is abandoned before
        // any state changes.
        val fragment = childFragmentManager.findFragmentByTag(
                "android:switcher:${binding.viewPager.id}:$currentPosition"
            ) as? RefreshCallback
            ?: return
        // Delete and export can differ in which items count as selectable, so this flag goes to
        // both the emptiness check and the adapter.
        val isDelete = action == IllustPageLoader.DELETE
        // With nothing to select the user gets a toast and selection mode is never entered.
        if (!fragment.hasSelectableItems(isDelete)) {
            AppContext.showToast(
                getString(R.string.snapshot_empty)
            )
            return
        }

        // Set before updateSelectionToolbar runs at the end, which returns early unless
        // selectedFragment is non-null.
        selectionMode = true
        selectedAction = action
        selectedFragment = fragment
        selectionBackCallback.isEnabled = true

        if (fragment.hasSelectableItems(
                 isDelete)) {
            fragment.adapter.setSelectionMode(true, isDelete)
            fragment.selectionListener?.invoke(0)
        }
        fragment.selectionListener = a0_2(22, this)

        // Swap menus
        val menu = binding.toolbar.menu
        menu.setGroupVisible(R.id.group_normal, false)
        menu.setGroupVisible(R.id.group_selection, true)

        // Show only the relevant action button (hide the conflicting one).
        val exportItem = menu.findItem(R.id.action_export_selected)
        // DELETE hides export and EXPORT hides delete; any other action leaves both visible.
        exportItem?.isVisible = selectedAction != IllustPageLoader.DELETE
        val deleteItem = menu.findItem(R.id.action_delete_selected)
        deleteItem?.isVisible = selectedAction != IllustPageLoader.EXPORT
        tintMenuIcons()

        // Tint close icon white
        binding.toolbar.navigationIcon = requireContext().getDrawable(R.drawable.ic_close_black_24dp)?.mutate()?.apply {
            setTint(Color.WHITE)
        }
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 2))
        updateSelectionToolbar()
    }

    /**
     * Outside selection mode it does nothing. With 3 selected ids the title shows a count of 3 and
     * both actions are enabled; with 0 selected both are disabled.
     */
    fun updateSelectionToolbar() {
        val fragment =
            selectedFragment
                 ?: return
        val adapter = fragment.adapter
        val count =
            adapter.
                selectedIds.size
        binding.toolbarTitle.text = getString(
            R.string.snapshot_selected_count, count
        )

        val menu = binding.toolbar.menu
        menu.findItem(R.id.action_export_selected)?.isEnabled =
            count > 0
        menu.findItem(R.id.action_delete_selected)?.isEnabled =
            count > 0

        // Display the select-all / deselect-all toggle button correctly.
        val allSelected =
            adapter.isAllSelected()
        val toggle =
            menu.findItem(R.id.action_select_all_toggle)
        // When every item is selected the toggle offers clearing the selection; otherwise it
        // offers selecting all.
        toggle?.let {
            it.setIcon(
                if (allSelected) R.drawable.ic_deselect_24 else R.drawable.ic_select_all_24
            )
            it.setTitle(
                if (allSelected) R.string.bulk_select_clear_all else R.string.bulk_select_select_all
            )
        }
    }

    /** Tint all menu item icons white. */
    fun tintMenuIcons() {
        val menu = binding.toolbar.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Items without an icon are skipped by the safe calls.
            item?.icon?.mutate()?.setTint(Color.WHITE)
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated: ViewPagerTabBinding = c1.d_2.c(
            R.layout.viewpager_with_tablayout,
            inflater,
            container,
                false
        )
        _binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference makes any later binding access throw instead of touching a
        // destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set up toolbar
        binding.toolbar.title = " "
        binding.toolbarTitle.text =
            getString(R.string.snapshot_manager_title)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 0))

        // Tabs: title to type filter (null shows everything)
        val tabs = listOf(
            getString(R.string.string_390)           to null,
            getString(R.string.type_illust)               to "illust",
            getString(R.string.type_manga) to "manga"
        )
        val fragments = tabs.map { (_, filter) ->
            RefreshCallback().apply {
                val bundle = Bundle()
                // The first tab's filter is null, so its bundle has no "filter" key at all.
                if (filter != null) {
                    bundle.putString("filter", filter)
                }
                arguments = bundle
            }
        }
        binding.viewPager.adapter = TabFragmentAdapter(
            fragments,
            tabs, childFragmentManager,
            2
        )
        // Links the tab strip to the pager so that the tab titles follow the pager pages.
        binding.appBar.setupWithViewPager(binding.viewPager)

        binding.toolbar.inflateMenu(
            R.menu.menu_snapshot_manager
        )
        // Runs right after inflateMenu, because the menu items only exist once the menu is
        // inflated.
        tintMenuIcons()
        binding.toolbar.setOnMenuItemClickListener(ToolbarMenuListener(7, this))

        // Selection mode back callback
        selectionBackCallback =
             SelectionBackCallback(3, this)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, selectionBackCallback
        )

        binding.viewPager.addOnPageChangeListener(
            ProgressSink(
                1, this
            )
        )
    }

    companion object {
        /** 各タブのスナップショット一覧フラグメントを更新する */
        @JvmStatic
        fun clearSelectionInFragments(fragment: SnapshotManagerFragment) {
            // Only children currently held by childFragmentManager are reached, and reload is
            // called with 2 on each RefreshCallback among them.
            val activeFragments = fragment.childFragmentManager.fragments
            for (child in
                activeFragments.filterIsInstance<RefreshCallback>()) {
                RefreshCallback.reload(child, 2)
            }
        }
    }
}
