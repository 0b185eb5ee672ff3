package ceui.pixiv.db.mirror

/**
 * Takes no arguments and touches no state, so invoking it has no effect.
 */
class StartSyncLambda {
    // Intentionally does nothing.
    suspend operator fun invoke() {}
}
