package repo

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** A screen over a repository whose swipe refresh reloads it. */
open class RepoFragment : Fragment() {
    fun getRepoViewModel(): RepoViewModel = ViewModelProvider(this)[RepoViewModel::class.java]
}

/** The repository screen's model; [refresh] loads it again. */
open class RepoViewModel : ViewModel() {
    var refreshing = false
    open suspend fun refresh(force: Boolean, context: Context) {}
}

/** The launched refresh of a repository screen. */
class RepoRefreshBlock(val viewModel: RepoViewModel, val force: Boolean, val context: Context, val completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = {
            viewModel.refreshing = true
            try { viewModel.refresh(force, context) } finally { viewModel.refreshing = false }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
