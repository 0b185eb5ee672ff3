package gateway

import android.app.Application
import ceui.pixiv.chat.api.ChatServiceLocator
import kotlinx.coroutines.CoroutineScope

/** What the chat gateway runs in: the process's chat [scope], where it waits out a reopening. */
class GatewayEnvironment private constructor(val scope: CoroutineScope) {

    companion object {
        @JvmStatic
        fun create(@Suppress("UNUSED_PARAMETER") application: Application) = GatewayEnvironment(ChatServiceLocator.scope)
    }
}
