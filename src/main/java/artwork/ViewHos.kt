package artwork

import android.content.Intent
import androidx.fragment.app.Fragment
import ceui.lisa.activities.UserActivityV3

/** A screen of an artwork's details, from which the author's profile can be opened. */
open class ViewHos : Fragment() {

    /** Opens the profile of the user with [userId]. */
    fun showUser(userId: Long) {
        val intent = Intent(requireContext(), UserActivityV3::class.java)
        intent.putExtra(UserActivityV3.EXTRA_USER_ID, userId)
        startActivity(intent)
    }
}
