package app.richtext

import android.support.v4.media.session.a_2

/**
 * range indexes the raw markup; displayText replaces it in the output.
 */
class TaggedSpan(val range: IntRange, val displayText: String, val tag: a_2)
