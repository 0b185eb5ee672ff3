package flows

import ceui.pixiv.ui.account.AccountViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Passes on to [downstream] each state of [holder] that differs from the last one passed, which
 * [last] keeps (one ref per collection).
 */
class RefCollector(
    private val last: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<Any?>,
    val holder: AccountViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == last.element) return
        last.element = value
        downstream.emit(value)
    }
}
