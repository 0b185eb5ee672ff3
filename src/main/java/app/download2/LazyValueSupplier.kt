/*
 * Returns the view model's items mapped to their illusts for kind 0, and a Glide request manager
 * bound to it for any other kind.
 */
package app.download2

import com.bumptech.glide.Glide

class LazyValueSupplier(
    private val fragment: DownloadQueueViewModel,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.getItems().map { it.illust }
        else -> Glide.with(fragment)
    }

}
