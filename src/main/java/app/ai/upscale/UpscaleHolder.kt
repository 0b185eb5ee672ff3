package app.ai.upscale

import android.view.View
import androidx.fragment.app.Fragment
import app.network.response.Illust
import ceui.lisa.database.AppDatabase
import ceui.pixiv.pshaft.R
import objects.ObjectBus
import store.ObjectStore

/**
 * The muted-work cover of an artwork page (the abandoned frame under [rootView]): shown while the
 * work (tag_mute_table type 4, by the work's id) or its author (type 3, by the user's id) is muted,
 * with a button to unmute each of them and one to leave the page.
 */
class UpscaleHolder(private val fragment: Fragment, private val rootView: View) {

    private val frame: View = rootView.requireViewById<View>(R.id.abandoned_frame)
    private val unmuteWork: View = rootView.requireViewById<View>(R.id.cancel_mute_illust)
    private val unmuteUser: View = rootView.requireViewById<View>(R.id.cancel_mute_user)
    private val leave: View = rootView.requireViewById<View>(R.id.leave)

    private var illustId = 0L

    /** Binds the cover to the work [id]; it follows the work's stored copy for its author. */
    fun bind(id: Int) {
        illustId = id.toLong()
        // The cover takes the touches so that the page under it cannot be used while it shows.
        frame.isClickable = true
        unmuteWork.setOnClickListener {
            unmute(illustId, TYPE_ILLUST)
        }
        unmuteUser.setOnClickListener {
            author()?.let { unmute(it.id, TYPE_USER) }
        }
        leave.setOnClickListener {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        ObjectBus.liveData(Illust::class, illustId).observe(fragment.viewLifecycleOwner) { refresh() }
        refresh()
    }

    private fun author(): Illust.User? =
        (ObjectStore.get(Illust::class.java, illustId) as Illust?)?.user

    /** Shows the cover and its buttons for what is muted now, or hides it. */
    private fun refresh() {
        val workMuted = isMuted(illustId, TYPE_ILLUST)
        val user = author()
        val userMuted = user != null && user.id != 0L && isMuted(user.id, TYPE_USER)
        unmuteWork.visibility = if (workMuted) View.VISIBLE else View.GONE
        unmuteUser.visibility = if (userMuted) View.VISIBLE else View.GONE
        frame.visibility = if (workMuted || userMuted) View.VISIBLE else View.GONE
    }

    private fun isMuted(id: Long, type: Int): Boolean {
        val db = AppDatabase.getAppDatabase(rootView.context).openHelper.readableDatabase
        db.query(
            "SELECT 1 FROM tag_mute_table WHERE type = ? AND id = ? LIMIT 1",
            arrayOf<Any>(type, id)
        ).use { return it.moveToFirst() }
    }

    private fun unmute(id: Long, type: Int) {
        val db = AppDatabase.getAppDatabase(rootView.context).openHelper.writableDatabase
        db.delete("tag_mute_table", "type = ? AND id = ?", arrayOf<Any>(type, id))
        refresh()
    }

    private companion object {
        const val TYPE_USER = 3
        const val TYPE_ILLUST = 4
    }
}
