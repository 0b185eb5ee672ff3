package actionstate

/** An action held in [ActionState.pending] until a refresh hands it to the runner, which calls [run]. */
class PendingAction(val name: String, val run: suspend () -> Unit) : Action
