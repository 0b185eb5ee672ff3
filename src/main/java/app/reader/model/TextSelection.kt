/*
 * Selected text with its absolute character range.
 */
package app.reader.model

data class TextSelection(
    val absoluteStart: Int,
    val absoluteEnd: Int,
    val text: String,
) {
    companion object {
        /**
         * None stands for no selection, with start and end both zero.
         */
        val None = TextSelection(absoluteStart = 0, absoluteEnd = 0, text = "")
    }
}
