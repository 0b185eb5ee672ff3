package app.refresh

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.lifecycle.AppBroadcastReceiver
import app.listing.ListingController
import app.listing.ListingFragment
import app.network.response.Illust
import app.selvivo.QueueDownloadManager
import ceui.pixiv.api.PixivApiHolder
import cleanup.ReceiverCleanup
import session.SessionHolder

/**
 * The works of a user ("user id" of the arguments, else the signed-in user), one line each, from
 * the work at "initial_offset" on (30 a page), where a jump to a page or a date
 * (`DroppedEventRecorder.jumpTo`) opens the list; a finished download loads them again.
 */
class WorkListFragment : ListingFragment() {

    override suspend fun load(): List<Any> {
        val userId = arguments?.getLong("user id", 0L)?.takeIf { it != 0L } ?: SessionHolder.currentUserId()
        val offset = arguments?.getInt("initial_offset", 0) ?: 0
        return PixivApiHolder.api.getUserIllusts("v1/user/illusts?filter=for_android&type=illust&user_id=$userId&offset=$offset").list.orEmpty()
    }

    override fun titleOf(row: Any): CharSequence = (row as Illust).title ?: row.id.toString()

    fun getController(): ListingController = listController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A finished download refreshes the works (AppBroadcastReceiver kind 2) while the view lasts.
        val receiver = AppBroadcastReceiver(2, this)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter(QueueDownloadManager.ACTION_DOWNLOAD_FINISH))
        viewLifecycleOwner.lifecycle.addObserver(ReceiverCleanup(this, 3, receiver))
    }
}
