package app.block

import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.core.BaseActivity
import app.dialog.LoadingDialog
import app.network.response.UserDetailResponse
import app.ui.support.SwitchSupplier
import ceui.lisa.activities.UActivity
import ceui.pixiv.pshaft.R
import gallery.PageSelector
import gallery.WorksJump
import kotlinx.coroutines.launch

/**
 * The more button (more_action) of a user page: its menu blocks the user at the site
 * ([BlockUserJob]) behind a loading dialog, or jumps into the user's works by page or by date
 * ([WorksJump]), which [selector] then opens, or opens the download manager (下载管理).
 */
object BlockMenu {

    @JvmStatic
    fun bind(activity: BaseActivity, detail: UserDetailResponse, selector: PageSelector) {
        val user = detail.user
        val works = detail.profile?.totalIllusts ?: 0
        activity.requireViewById<android.view.View>(R.id.more_action).setOnClickListener { anchor ->
            val menu = PopupMenu(activity, anchor)
            menu.menu.add(0, 0, 0, R.string.user_block)
            menu.menu.add(0, 1, 1, R.string.user_jump_page)
            menu.menu.add(0, 2, 2, R.string.user_jump_date)
            menu.menu.add(0, 3, 3, R.string.drawer_downloads)
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> WorksJump.askPage(activity, works, selector)
                    2 -> WorksJump.askDate(activity, user.id, works, selector)
                    // 下载管理, from either user page (SwitchSupplier kinds 11 and 12).
                    3 -> SwitchSupplier(if (activity is UActivity) 11 else 12, activity)()
                    else -> {
                        val dialog = LoadingDialog(activity)
                        dialog.show()
                        activity.lifecycleScope.launch {
                            BlockUserJob(dialog, activity, true, user.name.orEmpty(), user.id).invokeSuspend()
                        }
                    }
                }
                true
            }
            menu.show()
        }
    }
}
