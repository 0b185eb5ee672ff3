package ceui.lisa.adapters

/** The data binding of a row that shows an artwork's pages, handed to [IllustPageAdapter.bindPages]. */
class PageBinding(val binding: c1.i)
