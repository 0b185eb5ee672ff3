package quota

import androidx.lifecycle.MutableLiveData
import app.usage.Notice

/** The latest quota notice (a limit reached), shown once by the screen in front and then cleared. */
object QuotaEvents {
    @JvmField
    val latest = MutableLiveData<Notice?>()
}
