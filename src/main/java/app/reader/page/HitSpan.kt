package app.reader.page

import android.text.style.BackgroundColorSpan

/**
 * The highlight of one search hit in a text row, drawn in the colour [tag]. Its own class, so that
 * a row's hit highlights can be found and removed without touching other background spans.
 */
class HitSpan(val tag: Int) : BackgroundColorSpan(tag)
