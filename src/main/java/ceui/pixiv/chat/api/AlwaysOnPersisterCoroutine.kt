package ceui.pixiv.chat.api

import ceui.pixiv.chat.data.ChatMessageEntity

/**
 * Always-running collector over the manager's incoming flow that stores
 * message frames.
 */
private suspend fun alwaysOnPersister() {
    // Only message frames are stored; every other frame type is collected and dropped.
    ChatServiceLocator.manager.incoming
        .sendTimeout()
        .withEchoConfirm()
        .filterRawLogger()
        .collect { frame ->
            when (frame) {
                is ChatEvent.Msg -> ChatManager.upsert(ChatMessageEntity.fromFrame(frame))
                else -> Unit
            }
        }
}
