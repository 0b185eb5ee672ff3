package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.merge

class GlobalSendStateTracker {
    /**
     * Collect hello frames + global-send frames from the stream's
     * shared flows.
     */
    suspend fun run() {
        val shared = ShaftChatGateway.stream
        val helloFlow = HelloFramesFlow(shared.helloFrames)
        val infoFlow = GlobalSendStateFramesFlow(ShaftChatGateway.stream.globalSendStateFrames)

        // merge collects both flows concurrently, so hello and global-send frames arrive
        // interleaved in no fixed order.
        merge(
            helloFlow,
            infoFlow
        ).collect { event ->

        }
    }
}
