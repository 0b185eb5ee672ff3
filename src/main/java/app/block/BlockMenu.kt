package app.block

import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.core.BaseActivity
import app.dialog.LoadingDialog
import app.network.response.Illust
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.launch

/**
 * The more button (more_action) of a user page: its menu blocks the user at the site
 * ([BlockUserJob]) behind a loading dialog.
 */
object BlockMenu {

    @JvmStatic
    fun bind(activity: BaseActivity, user: Illust.User) {
        activity.requireViewById<android.view.View>(R.id.more_action).setOnClickListener { anchor ->
            val menu = PopupMenu(activity, anchor)
            menu.menu.add(R.string.user_block)
            menu.setOnMenuItemClickListener {
                val dialog = LoadingDialog(activity)
                dialog.show()
                activity.lifecycleScope.launch {
                    BlockUserJob(dialog, activity, true, user.name.orEmpty(), user.id).invokeSuspend()
                }
                true
            }
            menu.show()
        }
    }
}
