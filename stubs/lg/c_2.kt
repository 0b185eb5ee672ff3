// Plain stand-in for the Firebase sessions library's FirebaseSessionsDependencies (the library is
// not served here): the session subscribers that the SDKs registered, by SDK.
package lg

import java.util.concurrent.ConcurrentHashMap

/** The registered session subscribers. */
object c_2 {

    /** This object, as the library's callers reach it. */
    @JvmField
    val a: c_2 = this

    private val subscribers = ConcurrentHashMap<d_2, hf.k_2>()

    /** Registers [subscriber] as the session subscriber of [name]. */
    @JvmStatic
    fun register(name: d_2, subscriber: hf.k_2) {
        subscribers[name] = subscriber
    }

    /** The registered subscribers by SDK. */
    @JvmStatic
    fun b(): Map<d_2, hf.k_2> = HashMap(subscribers)
}
