package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.network.response.Illust

/** A dialog of the users of a list, the picked user checked. */
class UserDialogs : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val names = args.getStringArray("names").orEmpty()
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(names, args.getInt("checked"), null)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, users: ArrayList<*>, user: Illust.User) {
            val list = users.filterIsInstance<Illust.User>()
            val dialog = UserDialogs()
            dialog.arguments = Bundle().apply {
                putStringArray("names", list.map { it.name.orEmpty() }.toTypedArray())
                putInt("checked", list.indexOfFirst { it.id == user.id })
            }
            dialog.show(fragmentManager, "users")
        }
    }
}
