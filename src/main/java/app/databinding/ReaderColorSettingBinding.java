package app.databinding;

import android.view.View;

/**
 * The ten setting rows of the reader's typography section (section_reader_typography), each an
 * included binding: a switch, a segmented row, a scrolling row and seven sliders.
 */
public abstract class ReaderColorSettingBinding extends c1.i {
    public final SwitchItemBindingBase invertSetting;
    public final LinearLabelBindingBase fontColorSetting;
    public final LinearTextBinding2 backgroundSetting;
    public final ValueSliderBinding linkSetting;
    public final ValueSliderBinding highlightSetting;
    public final ValueSliderBinding dividerSetting;
    public final ValueSliderBinding shadowSetting;
    public final ValueSliderBinding borderSetting;
    public final ValueSliderBinding tintSetting;
    public final ValueSliderBinding accentSetting;

    /** The seven sliders share a type, so only their order keeps them apart. */
    public ReaderColorSettingBinding(c1.c_2 bindingComponent, View root,
            SwitchItemBindingBase invertSetting, LinearLabelBindingBase fontColorSetting,
            LinearTextBinding2 backgroundSetting, ValueSliderBinding linkSetting,
            ValueSliderBinding highlightSetting, ValueSliderBinding dividerSetting,
            ValueSliderBinding shadowSetting, ValueSliderBinding borderSetting,
            ValueSliderBinding tintSetting, ValueSliderBinding accentSetting) {
        // Passes 10, one for each included row.
        super(10, root, bindingComponent);
        this.invertSetting = invertSetting;
        this.fontColorSetting = fontColorSetting;
        this.backgroundSetting = backgroundSetting;
        this.linkSetting = linkSetting;
        this.highlightSetting = highlightSetting;
        this.dividerSetting = dividerSetting;
        this.shadowSetting = shadowSetting;
        this.borderSetting = borderSetting;
        this.tintSetting = tintSetting;
        this.accentSetting = accentSetting;
    }
}
