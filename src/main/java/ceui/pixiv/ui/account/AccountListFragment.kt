/*
 * Shows the device's stored accounts as a plain one-line list. onCreateView makes a bare ListView
 * and keeps it. onViewCreated launches the b_2 job in the view's lifecycle scope, so the job is
 * cancelled along with the view. showAccounts fills the list from the companion and does nothing
 * once onDestroyView has cleared the reference.
 */
package ceui.pixiv.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.b_2
import androidx.lifecycle.lifecycleScope
import ceui.lisa.database.UserEntity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The accounts stored on this device, loaded on an IO thread (b_2 case 14). */
class AccountListFragment : Fragment() {

    private var listView: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context).also { listView = it }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch(block = b_2(14, this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroyView() {
        // Cleared before super, so a late showAccounts finds no view and returns, and the fragment
        // stops holding the dead ListView.
        listView = null
        super.onDestroyView()
    }

    companion object {
        /** Shows [accounts] (UserEntity rows; null or empty: none). */
        @JvmStatic
        fun showAccounts(fragment: AccountListFragment, accounts: List<*>?) {
            val view = fragment.listView ?: return
            val names = accounts.orEmpty().filterIsInstance<UserEntity>().map { label(it) }
            view.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, names)
        }

        /** The account's name from its stored JSON, else its id. */
        private fun label(user: UserEntity): String {
            val name = runCatching {
                // A null userGson, text that is not a JSON object, or a "user" name of the wrong
                // type throws here and is caught, so the id is used instead.
                // {"response":{"user":{"name":"A"}}} and {"user":{"name":"A"}} both give A.
                val root = JsonParser.parseString(user.userGson ?: "").asJsonObject
                val holder = (root.getAsJsonObject("response") ?: root)
                (holder.get("user") as? JsonObject)?.get("name")?.asString
            }.getOrNull()
            return name ?: user.userID.toString()
        }
    }
}
