package textutil

/** [text] cut to at most [maxLength] characters, with "…" added where it was cut. */
fun ellipsize(maxLength: Int, text: String): String =
    if (text.length <= maxLength) text else text.take(maxLength) + "…"
