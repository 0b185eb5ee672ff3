package callbacks

import chat.ChatConnection

/** Told a new value of a state; kind 9: the network's online state, for a chat connection (target). */
class StateCallback(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            9 -> (target as ChatConnection).onNetworkChanged(value as Boolean)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
