package data

/** A source of values read by position: the value at [offset], or null past its end. */
fun interface Source {
    suspend fun read(offset: Long): Any?
}
