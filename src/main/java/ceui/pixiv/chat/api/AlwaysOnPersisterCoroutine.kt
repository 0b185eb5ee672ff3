package ceui.pixiv.chat.api

/**
 * Always-running collector over the manager's incoming flow that stores
 * message frames.
 */
internal suspend fun alwaysOnPersister() {
    // Only message frames are stored; every other frame type is collected and dropped.
    ChatServiceLocator.manager.incoming
        .sendTimeout()
        .withEchoConfirm()
        .filterRawLogger()
        .collect { frame ->
            when (frame) {
                is ChatEvent.Msg -> ConversationPersister.emit(frame)
                else -> Unit
            }
        }
}
