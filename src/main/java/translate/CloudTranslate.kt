package translate

import timber.log.Timber

/** Cloud translation of the app's own server. */
object CloudTranslate {

    /** Told when cloud translation was switched off for the account [uid]. */
    @JvmStatic
    fun onDisabled(uid: Long) {
        Timber.tag("CloudTranslate").i("cloud translate disabled for uid=%d", uid)
    }
}
