package tools

import android.content.Context
import androidx.fragment.app.Fragment
import app.dialog.DialogHandle
import app.dialog.DialogItemListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The tools screen. */
class ToolsFragment : Fragment()

/** Dialog actions by [kind]; 22 (a cancel button) only closes the dialog. */
class ToolsListener(val kind: Int) : DialogItemListener {
    override fun onSelected(dialog: DialogHandle) {
        dialog.dismiss()
    }
}

/** The tools screen's launched jobs by [kind]; 1 clears the app's cache folder. */
class ToolsTask(val fragment: ToolsFragment, val context: Context, val completion: Continuation<*>?, val kind: Int) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = {
            if (kind == 1) context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
