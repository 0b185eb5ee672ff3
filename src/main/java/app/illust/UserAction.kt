package app.illust

import android.content.Context
import android.content.Intent
import app.network.response.Illust
import ceui.lisa.activities.UserActivityV3

/**
 * Opens a user's profile, given the Context of the click. The history list makes it with kind 1.
 */
class UserAction(val user: Illust.User, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val context = p as Context
        val intent = Intent(context, UserActivityV3::class.java)
        intent.putExtra(UserActivityV3.EXTRA_USER_ID, user.id)
        context.startActivity(intent)
        return Unit
    }
}
