package datepicker

/** Gets the date picked in a date picker; [month] is zero-based, as Android's pickers give it. */
fun interface DateSetListener {
    fun onDateSet(year: Int, month: Int, day: Int)
}
