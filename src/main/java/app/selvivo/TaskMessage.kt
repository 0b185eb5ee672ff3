package app.selvivo

/** Progress event of a bulk job that carries one line of text for its log. */
data class TaskMessage(val message: String) : Task()
