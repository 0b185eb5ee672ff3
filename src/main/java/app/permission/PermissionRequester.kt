package app.permission

import app.ixvero.IxveRoPrepDialog

/** Steps run before a model import starts, by [kind]; kind 17 marks [target], the prep dialog, busy. */
class PermissionRequester(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> (target as IxveRoPrepDialog).busy = true
        }
    }
}
