/*
 * Holds the paused state of PagingRepository.loadData: the fields keep its locals between
 * suspension points, label tracks where to resume, and result holds the value passed back in.
 * Resuming through t records that value, sets the top bit of label, and re-enters loadData with
 * this object as its only non-null argument.
 */
package app.ixvero

import bi.c_2

/**
 * Continuation of [PagingRepository.loadData].
 */
internal class MainFlowContinuation(
    private val repository: PagingRepository,
    completion: c_2?,
) : c_2(completion) {
    // Locals saved across suspension points
    var firstText: String? = null
    var secondText: String? = null
    var thirdText: String? = null
    var fourthText: String? = null
    var fifthText: String? = null
    var listener: ((Any?) -> Any?)? = null
    var response: okhttp3.OkHttpClient? = null
    var isCached: Boolean? = null
    var callbackRef: (() -> Any?)? = null
    var resultRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var firstCounter: Int = 0
    var secondCounter: Int = 0
    var thirdCounter: Int = 0

    var result: Any? = null
    var label: Int = 0

    override fun t(obj: Any?): Any? {
        result = obj
        label = label or Int.MIN_VALUE
        return repository.loadData(
            null, null, null, null, null,
            null, null, null, null, this,
        )
    }
}
