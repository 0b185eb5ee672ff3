package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread steps of LiveData.asFlow after its observer (second) was added to the LiveData
 * (first); [caseIndex] picks the step. 0: the step after adding: nothing is left to do on the
 * main thread, since observeForever has already handed a held value to the observer. 1: removes
 * the observer.
 */
class p_2(
    private val liveData: LiveData<Any?>,
    private val observer: Observer<Any?>,
    continuation: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> Unit
        1 -> liveData.removeObserver(observer)
        else -> throw IllegalArgumentException("case $caseIndex")
    }
}
