package reader

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.databinding.ReaderColorSettingBinding
import app.databinding.ValueSliderBinding
import app.reader.settings.ReaderFontCatalog
import ceui.pixiv.pshaft.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import util.ViewUtils
import kotlin.math.roundToInt

/**
 * The novel reader's typography sheet (section_reader_typography): its seven sliders, the weight
 * row, the bold switch and the font row set the values of [ReaderTypography], each kept at once.
 */
class ReaderSettingsSheet : BottomSheetDialogFragment() {

    var binding: ReaderColorSettingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = c1.d_2.c<ReaderColorSettingBinding>(R.layout.section_reader_typography, inflater, container, false)
        binding = b
        // The sliders from the top of the section down.
        val sliders = listOf(b.linkSetting, b.borderSetting, b.tintSetting, b.dividerSetting, b.accentSetting, b.shadowSetting, b.highlightSetting)
        val settings = with(ReaderTypography) { listOf(FONT_SIZE, LINE_HEIGHT, PARAGRAPH_SPACING, LETTER_SPACING, INDENT, MARGIN, VERTICAL_MARGIN) }
        sliders.zip(settings).forEach { (row, setting) -> bindSlider(row, setting) }
        b.fontColorSetting.label.setText(R.string.reader_weight)
        choices(b.fontColorSetting.container, ReaderTypography.WEIGHT_LABELS.map { getString(it) },
            ReaderTypography.WEIGHTS.indexOf(ReaderTypography.weight())) { ReaderTypography.put("r_font_weight", ReaderTypography.WEIGHTS[it]) }
        b.invertSetting.labelText.setText(R.string.reader_bold)
        b.invertSetting.switchControl.isChecked = ReaderTypography.bold()
        b.invertSetting.switchControl.setOnCheckedChangeListener { _, checked -> ReaderTypography.put("r_bold", checked) }
        b.backgroundSetting.text.setText(R.string.reader_font)
        val fonts = ReaderFontCatalog.fonts
        choices(b.backgroundSetting.container, fonts.map { it.displayName }, fonts.indexOfFirst { it.id == ReaderTypography.fontId() }) {
            ReaderTypography.put("r_font_id", fonts[it].id)
        }
        return b.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows [setting] on [row], and keeps each value that the bar is moved to. */
    private fun bindSlider(row: ValueSliderBinding, setting: ReaderTypography.Slider) =
        slider(row, setting.label, setting.min, setting.max, setting.step, ReaderTypography.value(setting), ::format) {
            ReaderTypography.put(setting.key, it)
        }

    private fun format(value: Float): String = if (value % 1f == 0f) value.toInt().toString() else "%.2f".format(value).trimEnd('0')

    companion object {
        /**
         * A slider row: [label], a bar from [min] to [max] in steps of [step] at [value], the value
         * shown as [shown] gives it; each value that the bar is moved to goes to [onChange].
         */
        fun slider(row: ValueSliderBinding, label: Int, min: Float, max: Float, step: Float, value: Float, shown: (Float) -> String, onChange: (Float) -> Unit) {
            row.labelText.setText(label)
            row.seekBar.max = ((max - min) / step).roundToInt()
            row.seekBar.progress = ((value - min) / step).roundToInt()
            row.valueText.text = shown(value)
            row.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    val picked = min + progress * step
                    row.valueText.text = shown(picked)
                    onChange(picked)
                }

                override fun onStartTrackingTouch(bar: SeekBar) = Unit

                override fun onStopTrackingTouch(bar: SeekBar) = Unit
            })
        }

        /** One button a label in [container]; the picked one is bold and in the accent colour. */
        fun choices(container: LinearLayout, labels: List<String>, selected: Int, onPick: (Int) -> Unit) {
            val pad = ViewUtils.dp(10)
            val buttons = labels.map { label ->
                TextView(container.context).apply {
                    text = label
                    setPadding(pad, pad, pad, pad)
                    container.addView(this)
                }
            }
            fun mark(picked: Int) = buttons.forEachIndexed { i, button ->
                button.setTypeface(null, if (i == picked) Typeface.BOLD else Typeface.NORMAL)
                button.setTextColor(if (i == picked) 0xFF3E8EF7.toInt() else 0xFF888888.toInt())
            }
            mark(selected)
            buttons.forEachIndexed { i, button -> button.setOnClickListener { mark(i); onPick(i) } }
        }
    }
}
