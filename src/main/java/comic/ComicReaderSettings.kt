package comic

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV

/** Where the comic reader keeps its settings (MMKV), and their change notices. */
object ComicReaderSettings {

    /** The last change notice ([ReaderSettingsChanged]); the reader observes it. */
    val changes = MutableLiveData<Any?>()

    @JvmStatic
    fun prefs(): MMKV = MMKV.defaultMMKV()

    @JvmStatic
    fun notifyChanged(event: Any) {
        changes.postValue(event)
    }
}
