package app.borrow

/** Loads a section of a search: [block] timed under [label] ([TimedRequestRunner]). */
object SectionLoader {

    suspend fun load(label: String, block: suspend () -> Any?): Any? =
        TimedRequestRunner.measure(label) { block() }
}
