package app.richtext


/** 带标签的内联样式标记。 */
data class InlineSpan(val start: Int, val end: Int, val tag: InlineTag)
