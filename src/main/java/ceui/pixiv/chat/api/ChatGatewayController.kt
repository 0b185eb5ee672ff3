package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.MutableSharedFlow

/** The gateway's error signal: a Unit is sent for every connection error event (see GatewayErrorCollector). */
object ChatGatewayController {
    private val errors = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @JvmStatic
    fun sink(): MutableSharedFlow<Unit> = errors
}
