package pipeline

/** One step of a flow pipeline: turns each value into the value passed on. */
fun interface Stage {
    suspend fun apply(value: Any?): Any?
}
