package manage

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The management screen's activity. */
class ManageActivity : AppCompatActivity()

/** The management screen. */
class ManageFragment : Fragment()

/** The management screen's launched jobs by [kind]: 0 lays the screen out again after a change. */
class ManageAction(val kind: Int, val fragment: ManageFragment, val completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = { fragment.view?.requestLayout() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
