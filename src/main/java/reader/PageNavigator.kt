package reader

/** Something that shows one page of a reader by its index (androidx.room.m_2 cases 8 and 9). */
interface PageNavigator {
    fun goToPage(index: Int)
}
