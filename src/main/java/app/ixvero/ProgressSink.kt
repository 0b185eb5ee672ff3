package app.ixvero

/** One progress report: the stage under way and how far it has got, in percent (null if unknown). */
data class ProgressSink(
    val stage: String,
    val percent: Int?,
)
