package gallery

/** A screen that shows a [ListModel] and tells an optional listener how many items it holds. */
interface ListHost {

    /** Told the item count whenever the list changes. */
    fun interface SizeListener {
        fun j(count: Int)
    }

    val sizeListener: SizeListener?
}
