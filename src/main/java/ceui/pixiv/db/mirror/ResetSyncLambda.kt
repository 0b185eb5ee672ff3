package ceui.pixiv.db.mirror

/**
 * Accepts only Unit, so callers pass Unit explicitly. No state is touched.
 */
class ResetSyncLambda {
    // Intentionally does nothing.
    suspend operator fun invoke(unset: Unit) {}
}
