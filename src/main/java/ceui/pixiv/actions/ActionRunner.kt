package ceui.pixiv.actions

import actionstate.PendingAction
import kotlinx.coroutines.CancellationException
import timber.log.Timber

/** Runs the actions that the pipeline hands on; a failed action is logged and the next one runs. */
class ActionRunner {

    companion object {
        @JvmStatic
        suspend fun execute(runner: ActionRunner, action: PendingAction) {
            try {
                action.run()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.tag("ActionRunner").w(e, "action %s failed", action.name)
            }
        }
    }
}
