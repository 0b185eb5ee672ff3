/*
 * Builds a horizontal, clickable menu row with text and an optional check icon, laid out by
 * HitRange. NONE shows only the text, MARK puts a mark icon after the text, and CHECKBOX puts a
 * checkbox icon before it. Setting checked refreshes the icon, and a click forwards the row to the
 * listener.
 */
package ui.row

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.Gravity
import android.widget.LinearLayout
import ceui.pixiv.pshaft.R
import app.theme.ColorPalette
import util.dp
import widget.CheckIconView
import widget.ChipTextView

class ChatFrame(
    context: Context,
    val style: HitRange,
    text: CharSequence,
    val palette: ColorPalette,
) : LinearLayout(context) {

    var listener: ChatFrameListener? = null

    var checked: Boolean = false
        set(value) {
            // Repeated assignments of the same value skip the icon refresh.
            if (field == value) return
            field = value
            updateCheckIcon()
        }

    var menuIndex: Int = -1

    val checkIcon: CheckIconView?

    init {
        val textView = ChipTextView(context, null).apply {
            setText(text)
            textSize = 15f
            setTextColor(context.getColor(R.color.wit_text_1))
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        // The icon is null only for NONE, and updateCheckIcon returns early in that case.
        checkIcon = when (style) {
            HitRange.NONE -> null
            else -> CheckIconView(context)
        }

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(context.dp(24), 0, context.dp(24), 0)

        // The ripple draws over a white rectangle, with its color taken from the palette.
        val rippleColor = palette.rippleColor
        val bgDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
        }
        val rippleDrawable = RippleDrawable(
            ColorStateList.valueOf(rippleColor), bgDrawable, null
        )
        background = rippleDrawable
        isClickable = true
        isFocusable = true

        val iconSize = context.dp(22)
        val iconMargin = context.dp(12)

        // Text gets zero width and weight 1, so it fills whatever space the 22dp icon leaves.
        when (style) {
            HitRange.NONE -> {
                addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            HitRange.MARK -> {
                addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                val lp = LayoutParams(iconSize, iconSize)
                lp.marginStart = iconMargin
                addView(checkIcon, lp)
            }
            HitRange.CHECKBOX -> {
                val lp = LayoutParams(iconSize, iconSize)
                lp.marginEnd = iconMargin
                addView(checkIcon, lp)
                addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }

        // The setter does not run for the default value, so this call applies the unchecked look.
        updateCheckIcon()
        setOnClickListener { listener?.onFrameClicked(this) }
    }

    fun updateCheckIcon() {
        val iv = checkIcon ?: return
        val p = palette
        when (style) {
            HitRange.NONE -> {}
            HitRange.MARK -> {
                iv.setImageResource(R.drawable.wit_ic_dialog_mark)
                iv.imageTintList = ColorStateList.valueOf(p.accentColor)
                // INVISIBLE keeps the icon's space, so the text does not shift when the mark
                // toggles.
                iv.visibility = if (checked) VISIBLE else INVISIBLE
            }
            HitRange.CHECKBOX -> {
                // A checkbox switches both drawable and tint, using the accent color only when
                // checked.
                val res = if (checked) R.drawable.wit_ic_dialog_checkbox_on else R.drawable.wit_ic_dialog_checkbox_off
                iv.setImageResource(res)
                iv.imageTintList = ColorStateList.valueOf(
                    if (checked) p.accentColor else context.getColor(R.color.wit_text_3)
                )
            }
        }
    }
}
