/*
 * Builds the comic reader's settings sheet from the sheet_comic_reader_settings binding. Each row
 * is filled once, in onCreateView, from the value stored in ReaderPrefs, and reports later user
 * changes through one of three helpers: segmented for enum choices, switch for on/off keys and
 * slider for numbers. A row opened with a stored name that matches no enum constant shows that
 * setting's default constant.
 */
package comic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.borrow.UiActionHandler
import app.databinding.LinearLabelBindingBase
import app.databinding.ReaderSettingsBinding5
import app.databinding.SwitchItemBindingBase
import app.databinding.ValueSliderBinding
import app.reader.Direction
import app.reader.FlipAnimation
import app.reader.model.ScaleMode
import ceui.pixiv.pshaft.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import reader.ReaderMode
import reader.ReaderPrefs
import reader.ReaderSettingsSheet
import kotlin.math.roundToInt

/**
 * The comic reader's settings sheet (sheet_comic_reader_settings): each row keeps its value through
 * its case of app.borrow.UiActionHandler (15 to 27), which tells the open reader to show it.
 */
class ComicSettingsSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = c1.d_2.c<ReaderSettingsBinding5>(R.layout.sheet_comic_reader_settings, inflater, container, false)
        val prefs = ReaderPrefs.prefs()
        // The labels are paired with the enum's values by position, so each label list must follow
        // its enum's declared order; the mode's current value comes from ReaderPrefs.mode() rather
        // than a raw key.
        segmented(b.firstSegmentedSetting, R.string.comic_mode, ReaderMode.values(), listOf(R.string.comic_mode_paged, R.string.comic_mode_webtoon), ReaderPrefs.mode(), 22)
        // A missing or unknown c_direction name falls back to LEFT_TO_RIGHT, which is also what
        // the reader assumes when the key is not RIGHT_TO_LEFT.
        segmented(b.secondSegmentedSetting, R.string.comic_direction, Direction.values(), listOf(R.string.comic_direction_ltr, R.string.comic_direction_rtl),
            Direction.values().firstOrNull { it.name == prefs.getString("c_direction", null) } ?: Direction.LEFT_TO_RIGHT, 17)
        segmented(b.thirdSegmentedSetting, R.string.comic_flip_anim, FlipAnimation.values(), listOf(R.string.comic_flip_none, R.string.comic_flip_slide),
            FlipAnimation.values().firstOrNull { it.name == prefs.getString("c_flip_anim", null) } ?: FlipAnimation.NONE, 16)
        // Three labels for ScaleMode's values; any stored c_fit name that is not a constant name
        // marks FIT.
        segmented(b.fourthSegmentedSetting, R.string.comic_fit, ScaleMode.values(), listOf(R.string.comic_fit_fit, R.string.comic_fit_none, R.string.comic_fit_width),
            ScaleMode.values().firstOrNull { it.name == prefs.getString("c_fit", null) } ?: ScaleMode.FIT, 18)
        // The brightness slider counts only with the system's brightness switched off. This switch keeps
        // c_sys_brightness as androidx.room.a0_2 case 28 does; that case then calls on a callback that the
        // tree does not hold, so the sheet writes the key itself.
        switch(b.firstSwitchSetting, R.string.comic_sys_brightness, "c_sys_brightness", true) {
            ComicReaderSettings.prefs().encode("c_sys_brightness", it)
            ComicReaderSettings.notifyChanged(ReaderSettingsChanged)
        }
        // The range starts at 0.05, so the slider can never set the window brightness to 0; each
        // step is 0.05.
        slider(b.firstSliderSetting, R.string.comic_brightness, 0.05f, 1f, 0.05f, prefs.getFloat("c_brightness", 1f)) { UiActionHandler(21)(it) }
        slider(b.secondSliderSetting, R.string.comic_warm_filter, 0f, 0.6f, 0.05f, prefs.getFloat("c_warm_filter", 0f)) { UiActionHandler(19)(it) }
        switch(b.secondSwitchSetting, R.string.comic_reverse_taps, "c_tap_reversed", false) { UiActionHandler(15)(it) }
        switch(b.thirdSwitchSetting, R.string.comic_volume_flip, "c_volume_flip", false) { UiActionHandler(27)(it) }
        switch(b.fourthSwitchSetting, R.string.comic_keep_screen_on, "c_keep_screen_on", false) { UiActionHandler(23)(it) }
        switch(b.fifthSwitchSetting, R.string.comic_immersive, "c_immersive", false) { UiActionHandler(24)(it) }
        // The slider works in floats, so its value is rounded before case 20; the reader fetches
        // that many following pages ahead, and 0 fetches none.
        slider(b.thirdSliderSetting, R.string.comic_preload, 0f, 8f, 1f, prefs.getInt("c_preload", 2).toFloat()) { UiActionHandler(20)(it.roundToInt()) }
        switch(b.sixthSwitchSetting, R.string.comic_page_number, "c_page_num", true) { UiActionHandler(25)(it) }
        switch(b.seventhSwitchSetting, R.string.comic_load_original, "c_load_original", true) { UiActionHandler(26)(it) }
        return b.getRoot()
    }

    /** A row of [values] under [labels], the [current] one marked; a pick goes to UiActionHandler case [kind]. */
    private fun <T> segmented(row: LinearLabelBindingBase, title: Int, values: Array<T>, labels: List<Int>, current: T, kind: Int) {
        row.label.setText(title)
        // A current value missing from values gives index -1; a pick hands values[index] to the
        // row's UiActionHandler case.
        ReaderSettingsSheet.choices(row.container, labels.map { getString(it) }, values.indexOf(current)) { UiActionHandler(kind)(values[it]) }
    }

    private fun switch(row: SwitchItemBindingBase, title: Int, key: String, default: Boolean, onChange: (Boolean) -> Unit) {
        row.labelText.setText(title)
        // The switch is set before its listener is attached, so showing the stored value does not
        // call onChange.
        row.switchControl.isChecked = ReaderPrefs.prefs().getBoolean(key, default)
        row.switchControl.setOnCheckedChangeListener { _, checked -> onChange(checked) }
    }

    /**
     * The value label shows whole numbers for steps of 1 or more (preload 3 as "3") and two
     * decimals otherwise (0.35 as "0.35").
     */
    private fun slider(row: ValueSliderBinding, title: Int, min: Float, max: Float, step: Float, value: Float, onChange: (Float) -> Unit) =
        ReaderSettingsSheet.slider(row, title, min, max, step, value, { if (step >= 1f) it.roundToInt().toString() else "%.2f".format(it) }, onChange)
}
