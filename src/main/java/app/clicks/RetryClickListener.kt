package app.clicks

import android.content.Context
import android.view.View
import app.ixvero.IxveRoPrepDialog

/** Retry clicks by [kind]; kind 28: a failed model row of the prep dialog [target] downloads again. */
class RetryClickListener(private val target: Any?, private val kind: Int, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            28 -> (target as IxveRoPrepDialog).startDownloadIfNeeded(context)
        }
    }
}
