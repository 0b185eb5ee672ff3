package app.selvivo

/** Progress event of a bulk job: a pause of [durationMs] before the next page request. */
data class CooldownStarted(val durationMs: Long) : Task()
