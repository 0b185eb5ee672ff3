/*
 * Adapts a fixed list of reader items into RecyclerView rows: paragraphs, chapter titles, spacers,
 * dividers, images and jump buttons. Each item's class picks a view type. onCreateViewHolder
 * builds and styles the view once from the DownloadListener paints and sizes, and onBindViewHolder
 * fills it with item data. Paragraph binding builds a fresh SpannableString with indent and link
 * spans, then lays the current search hits over it through TextPageHolder. Jump buttons report
 * taps to the reader through a ClickAction of type 0.
 */
package app.reader.page

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ArrowKeyMovementMethod
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.reader.model.Chapter
import app.reader.model.DownloadRepository
import app.reader.model.ImageItem
import app.reader.model.ItemSpan
import app.reader.model.JumpItem
import app.reader.model.LinkImageItem
import app.reader.model.ReaderItem
import app.reader.model.SpacerItem
import app.reader.model.TextItem
import app.richtext.DownloadListener
import app.richtext.LinkTag
import app.richtext.RubyTag
import app.richtext.TextViewTweaks
import widget.ChipTextView
import app.recycler.RecyclerViewHolder as SimpleViewHolder
import ceui.pixiv.pshaft.R

class ReaderAdapter(
    private val reader: PageRecyclerView,
    val items: List<ReaderItem>,
    private val style: DownloadListener,
    private val spacing: DownloadRepository,
    private val labelProvider: (ReaderItem) -> String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Hit ranges use chapter character positions and are applied only during binding, so visible
     * rows show a new list only after they are rebound.
     */
    var hits: List<HitRange> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The when has no else branch, so every ReaderItem subtype must be listed here; both image
        // item kinds share one view type and one holder.
        return when (item) {
            is TextItem -> TYPE_TEXT
            is Chapter -> TYPE_CHAPTER
            is ItemSpan -> TYPE_FIXED_SPACER
            is SpacerItem -> TYPE_DECORATIVE_SPACER
            is ImageItem -> TYPE_IMAGE
            is LinkImageItem -> TYPE_IMAGE
            is JumpItem -> TYPE_JUMP
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is TextItem -> {
                val h = holder as TextPageHolder
                val hitRanges = hits
                val tv = h.textView
                // The holder keeps this value as the paragraph's start offset; it is used to map
                // hit ranges and is reported with selections.
                h.offset = item.firstLineEnd
                val text = item.text
                val string = SpannableString(text)
                val indent = style.indent.toInt()
                if (indent > 0 && text.isNotEmpty()) {
                    // LeadingMarginSpan.Standard(indent, 0) indents only the first line; an indent
                    // of zero or less, or empty text, adds no span.
                    string.setSpan(
                        LeadingMarginSpan.Standard(indent, 0),
                        0,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Only spans that fit inside the text are applied; ruby tags get no span here
                for (span in item.spans) {
                    val start = span.start
                    val end = span.end
                    if (start >= 0 && end <= string.length && start < end) {
                        when (val tag = span.tag) {
                            is LinkTag -> string.setSpan(
                                LinkSpan(tag, style.linkColor),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            is RubyTag -> Unit
                        }
                    }
                }
                // LinkMovementMethod is needed for LinkSpan clicks to fire; paragraphs without
                // links use ArrowKeyMovementMethod, which keeps selection working.
                val movement: MovementMethod? =
                    if (item.spans.any { it.tag is LinkTag }) LinkMovementMethod.getInstance() else ArrowKeyMovementMethod.getInstance()
                // setTextIsSelectable installs its own movement method, so the chosen one must be
                // set after it or it would be replaced.
                tv.setTextIsSelectable(true)
                tv.movementMethod = movement
                tv.text = string
                // Hits go on only after the text is set, because applyHits works on the view's
                // current Spannable text.
                h.applyHits(hitRanges)
            }
            is ItemSpan, is SpacerItem -> { }
            is Chapter -> (holder.itemView as AppCompatTextView).text = item.title
            is ImageItem, is LinkImageItem -> {
                (holder as PageImageHolder).bind(item, style, labelProvider.invoke(item))
            }
            is JumpItem -> {
                val h = holder as JumpPageHolder
                val button = h.button
                val target = h.reader
                val targetIndex = item.targetLine
                button.text = target.context.getString(R.string.reader_jump_button, targetIndex)
                // The target line is both shown in the label and passed to the reader's onJumpTap
                // when the button is clicked.
                button.setOnClickListener(ClickAction(targetIndex, 0, target))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TEXT -> {
                // Paint, color and spacing are read from style only here, so later style changes
                // do not reach existing holders when they are rebound.
                val tv = ChipTextView(reader.context, null)
                TextViewTweaks.applyTextDefaults(tv)
                val pos = style.bodyPaint
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, pos.textSize)
                tv.typeface = pos.typeface
                tv.setTextColor(pos.color)
                tv.letterSpacing = pos.letterSpacing
                tv.setLineSpacing(0f, style.lineSpacing)
                tv.setBackgroundColor(Color.TRANSPARENT)
                tv.highlightColor = style.highlightColor
                tv.layoutParams = PageRecyclerView.createLayoutParams(reader, marginBottom = style.gap.toInt())
                TextPageHolder(reader, tv)
            }

            TYPE_CHAPTER -> {
                val tv = ChipTextView(reader.context, null)
                TextViewTweaks.applyTextDefaults(tv)
                val pos2 = style.labelPaint
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, pos2.textSize)
                tv.typeface = pos2.typeface
                tv.setTextColor(pos2.color)
                tv.paint.isFakeBoldText = pos2.isFakeBoldText
                tv.gravity = Gravity.CENTER
                tv.setBackgroundColor(Color.TRANSPARENT)
                tv.layoutParams = PageRecyclerView.createLayoutParams(
                    reader,
                    marginTop = style.inset.toInt(),
                    marginBottom = style.rightInset.toInt()
                )
                SimpleViewHolder(tv)
            }

            TYPE_FIXED_SPACER -> {
                val spacer = View(reader.context)
                // The spacer is at least one body text line tall, e.g. a gap of 24 and font
                // metrics 40.7 px tall give 40 px.
                val spacerHeight = maxOf(
                    style.gap.toInt(),
                    (style.bodyPaint.fontMetrics.bottom - style.bodyPaint.fontMetrics.top).toInt()
                )
                spacer.layoutParams = PageRecyclerView.createLayoutParams(reader, height = spacerHeight)
                SimpleViewHolder(spacer)
            }

            TYPE_DECORATIVE_SPACER -> {
                // Side margins of a quarter of spacing.width each leave the divider the middle
                // half, e.g. a width of 1000 gives 250 per side and a 500 px line.
                val columnWidth = (spacing.width * 0.25f).toInt().coerceAtLeast(0)
                val topInset = (style.inset * 0.8f).toInt()
                val bottomInset = (style.inset * 0.8f).toInt()

                val decoration = View(reader.context)
                decoration.setBackgroundColor(style.dividerColor)

                // The line is 1.5 dp thick and never below one pixel: density 0.5 gives 0.75,
                // which truncates to 0 and is then raised to 1.
                val decoHeight = (1.5f * decoration.resources.displayMetrics.density).toInt()
                decoration.layoutParams = RecyclerView.LayoutParams(-1, decoHeight.coerceAtLeast(1)).apply {
                    topMargin = topInset
                    bottomMargin = bottomInset
                    leftMargin = columnWidth
                    rightMargin = columnWidth
                }
                SimpleViewHolder(decoration)
            }

            TYPE_IMAGE -> {
                PageImageHolder(reader, reader.context, style.gap.toInt())
            }

            else -> {
                val density = reader.resources.displayMetrics.density
                val btnStroke = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // The corner radius scales with text size, and the stroke is 2 dp in the link
                    // color.
                    cornerRadius = style.bodyPaint.textSize * 1.2f
                    setStroke((1 * 2 * density).toInt(), style.linkColor)
                    setColor(Color.TRANSPARENT)
                }
                
                val tv = AppCompatTextView(reader.context, null)
                val btnPaint = style.bodyPaint
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnPaint.textSize.toFloat())
                tv.typeface = btnPaint.typeface
                tv.setTextColor(style.linkColor)
                tv.gravity = Gravity.CENTER
                tv.background = btnStroke
                tv.isClickable = true
                tv.isFocusable = true
                
                // Sizes follow the text size, e.g. 30 px text gives 30 px side padding, 15 px
                // vertical padding and 60 px side margins.
                val padH = (btnPaint.textSize * 1.0f).toInt()
                val padV = (btnPaint.textSize * 0.5f).toInt()
                tv.setPadding(padH, padV, padH, padV)
                
                // btnHeight sets the left and right margins, not the button's height.
                val btnHeight = (btnPaint.textSize * 2.0f).toInt()
                val btnMargin = style.gap.toInt()
                tv.layoutParams = PageRecyclerView.createLayoutParams(
                    reader,
                    marginTop = btnMargin,
                    marginBottom = btnMargin,
                    marginLeft = btnHeight,
                    marginRight = btnHeight
                )
                JumpPageHolder(reader, tv)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The selection is cleared from the outgoing paragraph's Spannable text before the view is
        // reused.
        if (holder is TextPageHolder) {
            (holder.textView.text as? Spannable)?.let { Selection.removeSelection(it) }
        }
    }

    private companion object {
        /**
         * These values are returned by getItemViewType and matched in onCreateViewHolder, so they
         * must stay distinct.
         */
        const val TYPE_TEXT = 0
        const val TYPE_CHAPTER = 1
        const val TYPE_FIXED_SPACER = 2
        const val TYPE_DECORATIVE_SPACER = 3
        const val TYPE_IMAGE = 4
        const val TYPE_JUMP = 5
    }
}
