package app.common

/** A clock read in milliseconds. */
interface ElapsedClock {
    fun now(): Long
}
