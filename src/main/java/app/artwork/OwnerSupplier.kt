package app.artwork

import androidx.lifecycle.ViewModelStoreOwner

/** The store that a view model of the artwork screen lives in: 0 the screen, 1 its activity (shared by its screens). */
class OwnerSupplier(val fragment: ArtworkFragment, val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        0 -> fragment
        else -> fragment.requireActivity()
    }
}
