package shared

import ceui.pixiv.pshaft.R
import common.AppContext

/** A callback that holds no screen: as a page tap (kind 23), a snapshot's pages have no viewer. */
class SharedCallbacks(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        AppContext.showToast(R.string.snapshot_unsupported_toast)
        return Unit
    }
}
