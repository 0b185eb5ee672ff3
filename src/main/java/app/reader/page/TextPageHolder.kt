/*
 * Wraps a paragraph text view, registers the selection callback once per holder, and redraws
 * search hit spans on its text.
 */
package app.reader.page

import android.text.Spannable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class TextPageHolder(
    private val reader: PageRecyclerView,
    val textView: AppCompatTextView,
) : RecyclerView.ViewHolder(textView) {

    var offset: Int = 0

    init {
        textView.customSelectionActionModeCallback = SelectionCallback(reader, this)
    }

    fun applyHits(hits: List<HitRange>) {
        val sp = textView.text as? Spannable ?: return
        val existing = sp.getSpans(0, sp.length, HitSpan::class.java)
        for (s in existing) sp.removeSpan(s)
        if (hits.isEmpty()) return
        // Hits use chapter positions and are clipped to this paragraph, e.g. offset 100 and length
        // 50 turn a hit of 90..120 into a span of 0..20.
        val chapterLen = offset + sp.length
        for (h in hits) {
            val s = maxOf(h.start, offset)
            val e = minOf(h.end, chapterLen)
            if (e > s) sp.setSpan(HitSpan(h.tag), s - offset, e - offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
