package app.ixvero

/**
 * Reports translation phases to [onPhase], each phase at most once and never going back
 * from generating to thinking. The check-and-set runs under a lock, so it may be called
 * from any thread.
 */
class PhaseReporter(private val onPhase: ((TranslationPhase) -> Unit)?) {

    /**
     * Zero means no phase has been reported yet.
     */
    private var highestReportedPhase: Int = 0
    private val lock: Any = Object()

    fun reportPhase(phase: TranslationPhase) {
        if (onPhase == null) return
        // Every phase other than THINKING counts as generating.
        val phaseStep = if (phase == TranslationPhase.THINKING) 1 else 2
        synchronized(lock) {
            if (phaseStep > highestReportedPhase) {
                highestReportedPhase = phaseStep
                // onPhase runs while the lock is held, so calls from other threads wait for it.
                onPhase(if (phaseStep == 1) TranslationPhase.THINKING else TranslationPhase.GENERATING)
            }
        }
    }
}
