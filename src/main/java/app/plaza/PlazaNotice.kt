package app.plaza

/** A short message for the user about a plaza action (shown as a toast by [AckHandler]). */
class PlazaNotice(@JvmField val content: String)
