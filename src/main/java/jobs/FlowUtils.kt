package jobs

import timber.log.Timber

/** Reports the failure of a collected flow (androidx.room.m_2 case 17). */
class FlowUtils(private val tag: String) {
    fun onError(error: Throwable?) {
        Timber.tag(tag).e(error)
    }
}
