package app.ai.upscale

/** A switch that says whether a feature is on at the moment of asking. */
fun interface FeatureCheck {
    fun isEnabled(): Boolean
}
