package selection

import kotlinx.coroutines.flow.Flow

/** Holds a selection; [selectorFlow] gives its current selector and each change of it. */
interface SelectionStore {
    val selectorFlow: Flow<Any?>
}
