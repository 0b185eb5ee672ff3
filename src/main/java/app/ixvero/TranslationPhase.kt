package app.ixvero

/** The phase that a streamed translation is in: the model is still thinking, or it writes text. */
enum class TranslationPhase {
    THINKING,
    GENERATING,
}
