package app.actions

/** Carries out an action with its [ActionArgs]. */
fun interface ActionDispatcher {
    fun onAction(args: ActionArgs)

    companion object {
        @JvmStatic
        fun dispatch(dispatcher: ActionDispatcher, args: ActionArgs) = dispatcher.onAction(args)
    }
}
