package objects

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KClass
import store.ObjectStore

/** LiveData per stored object (class and id): observers see each new copy that is stored. */
object ObjectBus {
    private val channels = HashMap<Pair<Class<*>, Long>, MutableLiveData<Any?>>()

    /** The live copy of the object of [type] with [id]; starts with the stored copy, if any. */
    @JvmStatic
    fun liveData(type: KClass<*>, id: Long): LiveData<Any?> = channel(type.java, id)

    @Synchronized
    private fun channel(type: Class<*>, id: Long): MutableLiveData<Any?> =
        channels.getOrPut(type to id) {
            val current = ObjectStore.get(type, id)
            if (current != null) MutableLiveData(current) else MutableLiveData()
        }

    /** Hands [value] to the observers of [type] and [id]. */
    @JvmStatic
    fun publish(type: Class<*>, id: Long, value: Any) {
        val live = synchronized(this) { channels[type to id] } ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value else live.postValue(value)
    }
}
