package app.ixvero

/** One progress report: the stage under way ([chunk]) and how far it has got, in percent ([tokens], null if unknown). */
data class ProgressSink(
    val chunk: String,
    val tokens: Int?,
)
