package app.richtext

import android.support.v4.media.session.a_2

/** 带标签的内联样式标记。 */
data class InlineSpan(val start: Int, val end: Int, val tag: a_2)
