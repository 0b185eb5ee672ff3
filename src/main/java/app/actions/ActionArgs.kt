package app.actions

/** The arguments of an action: its name and values. */
class ActionArgs(val name: String, val values: Map<String, Any?> = emptyMap())
