package results

import request.Disposable

/** The disposable of a request that no target keeps: nothing is left to cancel through it. */
class DoneDisposable(@JvmField val kind: Int) : Disposable {
    override fun dispose() = Unit
}
