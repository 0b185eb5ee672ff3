// Stands in for MessengerUtils' private subscribers map (utilcodex), reached through
// com.blankj.utilcode.util.MessengerParts.
package app.session

import com.blankj.utilcode.util.MessengerParts

object MessengerRegistry {
    val subscribers: Map<String, Any?>
        get() = MessengerParts.subscribers()
}
