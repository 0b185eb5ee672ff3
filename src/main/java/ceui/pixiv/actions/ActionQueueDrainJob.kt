package ceui.pixiv.actions

/**
 * Drains the outbox.
 */
internal suspend fun runOutboxDrain(outbox: Outbox) {
    Outbox.drain(outbox)
}

/**
 * Collects the outbox's wake source, if it has one, and wakes the outbox on
 * each emission.
 */
internal suspend fun runUpscaleFlowReplay(
    pixivActionQueue: Outbox
) {
    // With no wake source or no signals this returns at once and never wakes the outbox.
    val upscaleFlow = pixivActionQueue.wakeSource ?: return
    val impl = upscaleFlow.signals ?: return
    impl.collect {
        pixivActionQueue.wakeSignal.trySend(Unit)
    }
}

/**
 * Suspends until the outbox's wake signal delivers.
 */
internal suspend fun runPixivActionQueueDrain(
    pixivActionQueue: Outbox
) {
    pixivActionQueue.wakeSignal.receive()
}
