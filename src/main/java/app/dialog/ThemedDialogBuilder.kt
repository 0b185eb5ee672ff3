/*
 * Builds a themed dialog from a content view that a subclass supplies, plus an optional title and
 * a row or column of action buttons. Callers set the title, items, orientation and cancelable on a
 * builder, then call show(), which runs createDialog and shows the result. createDialog derives
 * the card colours from the theme's colorPrimary and night mode. It stacks title, content and
 * actions in a vertical HitSpan, wraps that in a PagingRepository, hands the wrapper to the dialog
 * and then calls onDialogReady. Builder fields are read only at build time, so later changes do
 * not reach a dialog that is already showing.
 */
package app.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.color.ColorTools
import androidx.core.graphics.ColorUtils
import app.layout.LayoutChangeHandler
import app.tasks.ClickHandler
import app.theme.ColorPalette
import app.dialog.DialogUtils
import widget.ChipTextView
import ceui.pixiv.pshaft.R

/**
 * 主题对话框构建器的抽象基类。
 *
 * 提供了构建主题对话框的通用 UI 组装流程（标题 + 内容 + 操作按钮），
 * 子类只需实现 createContentView 来提供正文内容。
 */
abstract class ThemedDialogBuilder(val context: Context) {

    /** 由主题的 colorPrimary 和深色/浅色模式构建的调色板。 */
    val palette = TypedValue().let { value ->
        context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
        // Resolved once, at construction, against the builder's context, using colorPrimary and a
        // night flag (uiMode masked with 0x30 and compared with 32). The action buttons take their
        // text and ripple colours from this palette. createDialog resolves colorPrimary again,
        // against the dialog's overlay-themed context, for the background.
        ColorPalette(
            value.data,
            (context.resources.configuration.uiMode and 0x30) == 32,
        )
    }

    /** 对话框的标题文本，可选。 */
    var title: String? = null

    /** 可点击的操作列表。 */
    val items: ArrayList<DialogItem> = ArrayList()

    /** 操作按钮的排列方向，1 为纵向。 */
    var orientation: Int = LinearLayout.HORIZONTAL

    /** 对话框是否可通过返回按钮关闭。 */
    var cancelable: Boolean = true

    /** 对话框是否在外部点击时关闭。 */
    val canceledOnTouchOutside: Boolean = true

    /**
     * 为对话框创建内容视图。
     *
     * @param dialog 对话框实例。
     * @param con 根容器。
     * @param con2 上下文。
     * @return 内容视图，如果不提供则返回 null。
     */
    abstract fun createContentView(
        dialog: DialogHandle,
        con: HitSpan,
        con2: Context,
    ): View?

    /**
     * 当对话框视图结构创建完成后调用。
     *
     * @param dialog 对话框实例。
     * @param con 包裹根容器的外层视图。
     * @param con2 上下文。
     */
    open fun onDialogReady(
        dialog: DialogHandle,
        con: PagingRepository,
        con2: Context,
    ) {
        // 子类可重写
    }

    /**
     * 添加从字符串资源解析标签的操作项。
     */
    fun addItemFromResource(resId: Int, style: Int, listener: DialogItemListener?) {
        // The label is resolved from the builder's context at call time; addItem does the rest.
        addItem(context.resources.getString(resId), style, listener)
    }

    /**
     * 添加一个操作项到对话框底部。
     *
     * @param label 动作按钮的文字。
     * @param style 动作样式（0 为加粗文字，2 为危险色文字）。
     * @param listener 用户与动作交互时触发的监听器。
     */
    fun addItem(label: CharSequence?, style: Int, listener: DialogItemListener?) {
        // Items are appended in call order. That order sets the button order and the index each
        // button's ClickHandler receives. Nothing here removes duplicates.
        val item = DialogItem().apply {
            this.label = label
            this.style = style
            this.listener = listener
        }
        items.add(item)
    }

    /**
     * 判断对话框是否有标题。
     */
    fun hasTitle(): Boolean = !title.isNullOrEmpty()

    /**
     * 创建标题文本视图。
     *
     * @param dialog 对话框实例。
     * @param con 根容器。
     * @param con2 上下文。
     * @return 标题视图，如果对话框没有标题则返回 null。
     */
    open fun createTitleView(
        dialog: DialogHandle,
        con: HitSpan,
        con2: Context,
    ): View? {
        if (!hasTitle()) return null

        // Padding is 24dp at start, end and top and none at the bottom; createDialog adds 24dp at
        // the bottom when no content view follows.
        val titleView = ChipTextView(con2, null).apply {
            text = this@ThemedDialogBuilder.title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            setTextColor(con2.getColor(R.color.wit_text_1))
            setTypeface(null, Typeface.BOLD)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            val hPad = DialogUtils.dpToPxInt(con2, 24)
            setPadding(hPad, DialogUtils.dpToPxInt(con2, 24), hPad, 0)
        }

        return titleView
    }

    /**
     * 从字符串资源设置对话框标题。
     *
     * @param resId 字符串资源 ID。
     */
    fun setTitle(resId: Int) {
        title = context.resources.getString(resId)
    }

    /** 创建并展示对话框。 */
    fun show(): DialogHandle {
        val builtDialog = createDialog(this)
        builtDialog.show()
        return builtDialog
    }

    companion object {
        /**
         * 根据构建器组装对话框：标题、内容和操作按钮，
         * 背景色由主题的 colorPrimary 和深色/浅色模式派生。
         */
        fun createDialog(builder: ThemedDialogBuilder): DialogHandle {
            val ctx = builder.context
            // The style overlay gives the dialog its own themed context, and every view below is
            // created from that context rather than the builder's.
            val dialog = DialogHandle(ctx, R.style.ThemeOverlay_Wit_Dialog)

            val contentCon = dialog.context
            val con = HitSpan(contentCon, null).apply {
                orientation = LinearLayout.VERTICAL
            }

            // --- 从主题主色构建颜色 ---
            val value = TypedValue()
            // Background and border follow colorPrimary of the overlay-themed context; the night
            // test masks uiMode with 0x30 and compares the result with 32.
            contentCon.theme.resolveAttribute(R.attr.colorPrimary, value, true)
            val brandColor = value.data
            val isDark = (contentCon.resources.configuration.uiMode and 0x30) == 32
            ColorTools.withAlpha(brandColor, 0.08f)
            ColorTools.withAlpha(brandColor, 0.1f)
            ColorTools.withAlpha(brandColor, 0.15f)
            ColorTools.withAlpha(brandColor, 0.2f)
            ColorTools.withAlpha(brandColor, 0.3f)
            ColorTools.withAlpha(brandColor, 0.5f)
            ColorTools.withAlpha(brandColor, 0.6f)

            // In night mode the brand colour is desaturated to 0.16 and set to lightness 0.135,
            // giving a dark card. Otherwise it is desaturated to 0.5 and its lightness is scaled
            // by 0.96, giving a pale tint.
            val bgColor = if (isDark) {
                ColorTools.adjustLightness(ColorTools.adjustSaturation(brandColor, 0.16f), 0.135f)
            } else {
                ColorTools.scaleLightness(ColorTools.adjustSaturation(brandColor, 0.5f), 0.96f)
            }
            // The border is the brand colour lightened by 0.6 on dark or darkened by 0.4 on light,
            // both at 12% alpha.
            val borderColor = if (isDark) {
                ColorTools.withAlpha(ColorTools.lighten(brandColor, 0.6f), 0.12f)
            } else {
                ColorTools.withAlpha(ColorTools.darken(brandColor, 0.4f), 0.12f)
            }
            ColorTools.ensureContrast(
                if (isDark) ColorTools.lighten(brandColor, 0.6f) else ColorTools.darken(brandColor, 0.4f),
                bgColor,
                isDark,
            )
            if (isDark) {
                ColorTools.withAlpha(ColorTools.lighten(brandColor, 0.72f), 0.9f)
            } else {
                ColorTools.withAlpha(ColorTools.darken(brandColor, 0.35f), 0.9f)
            }
            if (isDark) {
                ColorTools.lighten(brandColor, 0.7f)
            } else {
                ColorTools.darken(brandColor, 0.38f)
            }
            if (isDark) {
                ColorTools.withAlpha(ColorTools.lighten(brandColor, 0.68f), 0.7f)
            } else {
                ColorTools.withAlpha(ColorTools.darken(brandColor, 0.35f), 0.7f)
            }
            if (!isDark) {
                ColorTools.darken(brandColor, 0.3f)
            }
            ColorTools.rotateHue(brandColor, 40f)
            if (!isDark) {
                ColorTools.ensureContrast(
                    ColorTools.adjustLightness(ColorTools.adjustSaturation(brandColor, 0.4f), 0.45f),
                    bgColor,
                    false,
                )
            }
            if (!(ColorUtils.calculateLuminance(brandColor) < 0.5)) {
                ColorTools.darken(brandColor, 0.25f)
            }

            val cornerPx = DialogUtils.dpToPxFloat(contentCon, 28f)
            val strokePx = DialogUtils.strokeWidth(contentCon)

            // The card has 28dp corners. The stroke is added only when strokeWidth reports a
            // positive width, so a width of zero leaves the card without a border.
            val dialogBg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = cornerPx
                setColor(bgColor)
                if (strokePx > 0) setStroke(strokePx, borderColor)
            }
            con.background = dialogBg
            // The outline comes from the rounded background and clipToOutline is set, so title,
            // content and buttons are all clipped to the card's 28dp corners.
            con.outlineProvider = ViewOutlineProvider.BACKGROUND
            con.clipToOutline = true

            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            )
            // con2 wraps con with full-width, wrap-height, centred params. This wrapper, not con,
            // is what the dialog receives and what onDialogReady is given.
            val con2 = PagingRepository(contentCon, con, lp)

            // Both hooks get the dialog and con before anything has been added to con, so neither
            // can rely on sibling views already being present.
            val titleView = builder.createTitleView(dialog, con, contentCon)
            val contentView = builder.createContentView(dialog, con, contentCon)

            var actionsContainer: LinearLayout? = null
            val entries = builder.items
            // With no items, actionsContainer stays null and no button area is added, not even its
            // 12dp padding.
            if (entries.isNotEmpty()) {
                // Only the value 1 (LinearLayout.VERTICAL) gives a column; any other value,
                // including the default 0, gives a row packed to the end side.
                val vertical = builder.orientation == 1
                actionsContainer = LinearLayout(contentCon).apply {
                    orientation =
                        if (vertical) LinearLayout.VERTICAL
                        else LinearLayout.HORIZONTAL
                    gravity =
                        if (vertical) Gravity.CENTER_HORIZONTAL
                        else Gravity.END
                    val sidePad = DialogUtils.dpToPxInt(contentCon, 12)
                    setPadding(sidePad, 0, sidePad, DialogUtils.dpToPxInt(contentCon, 12))
                    // Each button is 44dp tall. The 4dp gap goes before every button except the
                    // first: as a top margin in a column, as a start margin in a row.
                    val itemHeight = DialogUtils.dpToPxInt(contentCon, 44)
                    val itemMargin = DialogUtils.dpToPxInt(contentCon, 4)

                    for ((index, dialogItem) in entries.withIndex()) {
                        val palette = builder.palette
                        val itemContext = dialog.context
                        val itemStyle = dialogItem.style

                        // 样式 2 使用危险色，其余使用调色板的文字色
                        val txtColor = if (itemStyle == 2) {
                            itemContext.getColor(R.color.wit_danger)
                        } else {
                            palette.accentColor // the palette's text colour: its accent
                        }

                        val btn = ChipTextView(itemContext, null).apply {
                            text = dialogItem.label
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            setTextColor(txtColor)
                            // Style 0 is bold and every other style is normal weight. Only style 2
                            // swaps in the danger colour, so style 2 gives normal-weight danger
                            // text and style 1 gives normal-weight accent text.
                            setTypeface(null, if (itemStyle == 0) Typeface.BOLD else Typeface.NORMAL)
                            gravity = Gravity.CENTER
                            setSingleLine(true)
                            // Both the TextView minimum and the View minimum width are set to
                            // 72dp, so a short label still gets a 72dp-wide target.
                            minWidth = DialogUtils.dpToPxInt(itemContext, 72)
                            minimumWidth = minWidth
                            val hPad = DialogUtils.dpToPxInt(itemContext, 16)
                            setPadding(hPad, 0, hPad, 0)
                        }

                        val onTintColor = palette.rippleColor

                        // The white pill is passed to RippleDrawable only as its mask, with no
                        // content layer. The button therefore has no resting fill, and the ripple
                        // in palette.rippleColor shows only on touch, clipped to the 28dp-rounded
                        // shape.
                        val pillBg = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            cornerRadius = DialogUtils.dpToPxFloat(itemContext, 28f)
                            setColor(Color.WHITE)  // white for masking
                        }

                        val rippleColor = ColorStateList.valueOf(onTintColor)
                        btn.background = RippleDrawable(rippleColor, null, pillBg)

                        btn.isClickable = true
                        btn.isFocusable = true
                        btn.isEnabled = true
                        btn.alpha = 1f
                        btn.setOnClickListener(ClickHandler(btn, dialogItem, dialog, index))

                        val lp = if (vertical) {
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight).apply {
                                if (index > 0) topMargin = itemMargin
                            }
                        } else {
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight).apply {
                                if (index > 0) marginStart = itemMargin
                            }
                        }
                        addView(btn, lp)
                    }

                    if (!vertical) {
                        addOnLayoutChangeListener(LayoutChangeHandler(2, contentCon))
                    }
                }
            }

            if (titleView != null) {
                // Without a content view the title sits directly above the buttons, so 24dp is
                // added to its current bottom padding; for the default title, 0 becomes 24dp.
                if (contentView == null) {
                    val paddingLeft = titleView.paddingLeft
                    val paddingTop = titleView.paddingTop
                    val paddingRight = titleView.paddingRight
                    val paddingBottom = titleView.paddingBottom
                    titleView.setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        DialogUtils.dpToPxInt(contentCon, 24) + paddingBottom,
                    )
                }
                con.addView(titleView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ))
            }

            // Weight 1 makes the content the only child of the column that takes a share of
            // leftover height, so the title and buttons keep their measured size.
            if (contentView != null) {
                con.addView(contentView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f,
                ))
            }

            if (actionsContainer != null) {
                con.addView(actionsContainer, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ))
            }

            // The wrapper goes in at wrap-content size; the card's own full-width params apply to
            // con inside it.
            dialog.addContentView(con2, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ))
            // canceledOnTouchOutside is a val fixed at true, so every dialog built here passes
            // true for it, whatever cancelable is.
            dialog.setCancelable(builder.cancelable)
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside)

            // onDialogReady runs last, after all children and cancel flags are set and before
            // show() displays the dialog, so subclasses see the finished view tree.
            builder.onDialogReady(dialog, con2, contentCon)

            return dialog
        }

        /**
         * 将视图包裹在 NestedScrollView 中，以支持嵌套滚动并禁用 overscroll。
         */
        fun wrapInScrollView(child: View): NestedScrollView {
            // With isFillViewport false the child keeps its own wrapped height instead of being
            // stretched; OVER_SCROLL_NEVER removes the overscroll effect at both ends.
            return NestedScrollView(child.context).apply {
                isFillViewport = false
                overScrollMode = View.OVER_SCROLL_NEVER
                addView(child, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                ))
            }
        }
    }
}
