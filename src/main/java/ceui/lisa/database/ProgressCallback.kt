package ceui.lisa.database

import timber.log.Timber

/** Merged progress callbacks, picked by [kind]; 16 logs how far an ugoira's video is made (in percent). */
class ProgressCallback(private val kind: Int) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        when (kind) {
            16 -> Timber.tag("UgoiraFlow").d("video %d%%", percent)
            else -> throw IllegalArgumentException("no progress callback of kind $kind")
        }
    }
}
