package app.network.base

/** How a [PagingSource]'s pages are laid out. */
enum class LoadMode {
    /** No special layout: pages are shown as they come. */
    NONE,
}
