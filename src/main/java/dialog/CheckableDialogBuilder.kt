package dialog

/** A dialog list whose rows can be checked; it answers which rows are checked. */
class CheckableDialogBuilder(val items: List<CharSequence>) {
    private val checked = sortedSetOf<Int>()

    fun setChecked(index: Int, isChecked: Boolean) {
        if (isChecked) checked.add(index) else checked.remove(index)
    }

    /** The indexes of the checked rows, in ascending order. */
    fun getCheckedItemIndexes(): List<Int> = checked.toList()
}
