package app.queue

/** What an [ActionHandler] answers for an action that it leaves alone: the action is dropped as done. */
class Ignored private constructor() {
    override fun toString(): String = "Ignored"

    companion object {
        @JvmField
        val instance = Ignored()
    }
}
