package gallery

import androidx.lifecycle.MutableLiveData

/** Connects a player [controller] to the screen: [updates] holds the player's last update. */
class PlayerBinder(val controller: Any?) {

    val updates = MutableLiveData<Any?>()

    fun onPlayerUpdate(update: Any?) {
        updates.value = update
    }
}
