/*
 * Handles a click by opening a choice dialog or a link, picking the branch from an integer kind
 * fixed at construction. Both constructors fill the same four fields: kind selects the branch in
 * onClick, target is the hosting fragment, and data and extra carry values that each branch casts
 * to the type it expects. Kinds 0 to 2 show a single-choice list with the current setting already
 * checked and pass the picked row to a listener. Kind 3 opens a web page, and any other kind hands
 * an item to LinkHostFragment.openItem. Each cast succeeds only when the constructor arguments
 * match the kind.
 */
package ceui.lisa.fragments

import android.content.Intent
import android.view.View
import ceui.lisa.activities.Shaft
import ceui.lisa.activities.TemplateActivity
import ceui.pixiv.download.config.ConflictPolicy
import ceui.pixiv.pshaft.R
import dialog.ListDialogBuilder
import app.network.response.ItemModel
import app.network.response.LinkItem
import app.ui.callbacks.SettingsStore
import java.io.Serializable

class ChoiceClickListener : View.OnClickListener {
    val kind: Int
    val target: BaseFragment<*>
    val data: Any?
    val extra: Serializable?

    constructor(host: BaseFragment<*>, data: Serializable?, extra: Serializable?, which: Int) {
        kind = which
        target = host
        this.data = data
        this.extra = extra
    }

    /**
     * The labels are stored in extra and the listener in data, the reverse of the parameter order,
     * because branches 1 and 2 cast them that way.
     */
    constructor(host: ChoiceFragment, labels: Array<String>, listener: Any?, which: Int) {
        kind = which
        target = host
        extra = labels
        data = listener
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val host = target as AppearanceSettingsFragment
                val values = data as IntArray
                val labels = extra as Array<String>
                // binarySearch needs values sorted ascending. An interval that is not listed falls
                // back to the second entry.
                val index = values.binarySearch(Shaft.sSettings.widgetInterval)
                val selection = if (index >= 0) index else 1
                val builder = ListDialogBuilder(host.mActivity)
                builder.checkedIndex = selection
                builder.addItems(labels, SortSelectedListener(host, values, labels))
                builder.show()
            }
            1 -> {
                val host = target as ChoiceFragment
                val labels = extra as Array<String>
                val listener = data as PageCountListener
                // A stored page count outside 1 to 5 is clamped before use. The checked row is
                // zero-based, so a count of 3 checks row 2, and a count of 9 checks row 4, the
                // last row.
                val selection = Shaft.sSettings.pageCount.coerceIn(1, 5)
                val builder = ListDialogBuilder(host.mActivity)
                builder.checkedIndex = selection - 1
                builder.addItems(labels, PageCountSelectedListener(host, listener, 2))
                builder.show()
            }
            2 -> {
                val host = target as ChoiceFragment
                val labels = extra as Array<String>
                val options = data as Array<ConflictPolicy>
                val current = SettingsStore.getInstance().state.downloadConfig.conflictPolicy
                val builder = ListDialogBuilder(host.mActivity)
                // The enum ordinal is used directly as the row index, so the labels line up only
                // when they are listed in ConflictPolicy declaration order.
                builder.checkedIndex = current.ordinal
                builder.addItems(labels, DownloadChoiceListener(host, 3, options))
                builder.show()
            }
            3 -> {
                val host = target as LinkHostFragment
                val item = data as LinkItem
                val url = extra as String?
                val label = item.title
                // A null or blank URL ends the click without opening anything.
                val nonBlank = url?.takeUnless { it.isBlank() } ?: return
                val destination = if (nonBlank.startsWith("http")) nonBlank else "https://www.pixiv.net$nonBlank"
                val intent = Intent(host.mContext, TemplateActivity::class.java).apply {
                    putExtra("dataType", "网页链接")
                    putExtra("url", destination)
                    // When the item has no title, the street_title string resource is used
                    // instead.
                    putExtra("title", label ?: host.getString(R.string.street_title))
                }
                host.startActivity(intent)
            }
            else -> {
                val host = target as LinkHostFragment
                val item = data as ItemModel
                LinkHostFragment.openItem(host, item, extra as String?)
            }
        }
    }
}
