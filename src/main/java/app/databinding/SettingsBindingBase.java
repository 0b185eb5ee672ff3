/*
 * Holds forty view references for a layout of toggles, labels and rows: eight SwitchCompat, twelve
 * TextView and twenty RelativeLayout. The abstract class receives them only through its
 * constructor, which first passes 0, root and the component to c1.i and then copies each argument
 * into the final field of the same name. Subclasses supply the views, and once built the
 * references never change.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class SettingsBindingBase extends c1.i {

    /**
     * Fields appear in the same order as the constructor parameters. The eight SwitchCompat
     * fields, enhanceSetting, optimizeGifoSwitch, pixivThemeSwitch, recoverPowerSwitchSetting,
     * safeModeSwitch, safeRadioTitleEH, storeAvatarCache and smartFlowSwitch, are the only ones
     * with a checked state.
     */
    public final SwitchCompat enhanceSetting;

    public final RelativeLayout enhanceOutline;

    public final TextView enhanceOutlineTitle;

    public final RelativeLayout enhanceRow;

    public final SwitchCompat optimizeGifoSwitch;

    public final TextView enhanceTitle;

    public final RelativeLayout fileNameRow;

    public final RelativeLayout filesizeRow;

    public final TextView fileSizeSetting;

    public final RelativeLayout hideFavoritedRow;

    public final TextView hideFavoritedTitle;

    public final RelativeLayout hideUserRow;

    public final TextView hideUserTitle;

    public final RelativeLayout htmlRow;

    public final TextView labelFileName;

    public final RelativeLayout optimizeGifoRow;

    public final TextView labelOptimizeGif;

    public final SwitchCompat pixivThemeSwitch;

    public final RelativeLayout pixivThemeRow;

    public final TextView optimizeGifTitle;

    public final RelativeLayout r18Row;

    public final SwitchCompat recoverPowerSwitchSetting;

    public final RelativeLayout recoverPowerWorkingRow;

    /**
     * A RelativeLayout, not a TextView, so it has no setText.
     */
    public final RelativeLayout safeModeTitle;

    public final TextView recoverPowerTitle;

    /**
     * Also a RelativeLayout; this field holds a view, not a password or any text value.
     */
    public final RelativeLayout setAbandonedPassword;

    public final TextView safeRadioTitle;

    public final RelativeLayout smartFlowRow;

    public final SwitchCompat safeModeSwitch;

    public final RelativeLayout safeRadioRow;

    /**
     * A SwitchCompat, so unlike safeRadioTitle it carries a checked state.
     */
    public final SwitchCompat safeRadioTitleEH;

    public final RelativeLayout storeAvatarCacheRow;

    public final TextView setAbandonedSpoilerTitle;

    public final RelativeLayout abandonedSpoilerRow;

    public final SwitchCompat storeAvatarCache;

    public final RelativeLayout enhanceOutlineRow;

    public final TextView storeAvatarCacheTitle;

    public final RelativeLayout smartFlowTitleRow;

    public final SwitchCompat smartFlowSwitch;

    public final RelativeLayout smartFlowSwitchRow;

    /**
     * All forty parameters are positional and neighbours often share a type, such as fileNameRow
     * and filesizeRow or recoverPowerWorkingRow and safeModeTitle, so swapping two compiles and
     * binds the wrong view. No argument is checked for null.
     */
    public SettingsBindingBase(c1.c_2 bindingComponent, View root,
            SwitchCompat enhanceSetting, RelativeLayout enhanceOutline,
            TextView enhanceOutlineTitle, RelativeLayout enhanceRow, SwitchCompat optimizeGifoSwitch,
            TextView enhanceTitle, RelativeLayout fileNameRow, RelativeLayout filesizeRow,
            TextView fileSizeSetting, RelativeLayout hideFavoritedRow,
            TextView hideFavoritedTitle, RelativeLayout hideUserRow, TextView hideUserTitle,
            RelativeLayout htmlRow, TextView labelFileName, RelativeLayout optimizeGifoRow,
            TextView labelOptimizeGif, SwitchCompat pixivThemeSwitch, RelativeLayout pixivThemeRow,
            TextView optimizeGifTitle, RelativeLayout r18Row,
            SwitchCompat recoverPowerSwitchSetting, RelativeLayout recoverPowerWorkingRow,
            RelativeLayout safeModeTitle, TextView recoverPowerTitle,
            RelativeLayout setAbandonedPassword, TextView safeRadioTitle,
            RelativeLayout smartFlowRow, SwitchCompat safeModeSwitch,
            RelativeLayout safeRadioRow, SwitchCompat safeRadioTitleEH,
            RelativeLayout storeAvatarCacheRow, TextView setAbandonedSpoilerTitle,
            RelativeLayout abandonedSpoilerRow, SwitchCompat storeAvatarCache,
            RelativeLayout enhanceOutlineRow, TextView storeAvatarCacheTitle,
            RelativeLayout smartFlowTitleRow, SwitchCompat smartFlowSwitch,
            RelativeLayout smartFlowSwitchRow) {
        // super must run first, so every view field here is still null while the c1.i constructor
        // executes.
        super(0, root, bindingComponent);
        this.enhanceSetting = enhanceSetting;
        this.enhanceOutline = enhanceOutline;
        this.enhanceOutlineTitle = enhanceOutlineTitle;
        this.enhanceRow = enhanceRow;
        this.optimizeGifoSwitch = optimizeGifoSwitch;
        this.enhanceTitle = enhanceTitle;
        this.fileNameRow = fileNameRow;
        this.filesizeRow = filesizeRow;
        this.fileSizeSetting = fileSizeSetting;
        this.hideFavoritedRow = hideFavoritedRow;
        this.hideFavoritedTitle = hideFavoritedTitle;
        this.hideUserRow = hideUserRow;
        this.hideUserTitle = hideUserTitle;
        this.htmlRow = htmlRow;
        this.labelFileName = labelFileName;
        this.optimizeGifoRow = optimizeGifoRow;
        this.labelOptimizeGif = labelOptimizeGif;
        this.pixivThemeSwitch = pixivThemeSwitch;
        this.pixivThemeRow = pixivThemeRow;
        this.optimizeGifTitle = optimizeGifTitle;
        this.r18Row = r18Row;
        this.recoverPowerSwitchSetting = recoverPowerSwitchSetting;
        this.recoverPowerWorkingRow = recoverPowerWorkingRow;
        this.safeModeTitle = safeModeTitle;
        this.recoverPowerTitle = recoverPowerTitle;
        this.setAbandonedPassword = setAbandonedPassword;
        this.safeRadioTitle = safeRadioTitle;
        this.smartFlowRow = smartFlowRow;
        this.safeModeSwitch = safeModeSwitch;
        this.safeRadioRow = safeRadioRow;
        this.safeRadioTitleEH = safeRadioTitleEH;
        this.storeAvatarCacheRow = storeAvatarCacheRow;
        this.setAbandonedSpoilerTitle = setAbandonedSpoilerTitle;
        this.abandonedSpoilerRow = abandonedSpoilerRow;
        this.storeAvatarCache = storeAvatarCache;
        this.enhanceOutlineRow = enhanceOutlineRow;
        this.storeAvatarCacheTitle = storeAvatarCacheTitle;
        this.smartFlowTitleRow = smartFlowTitleRow;
        this.smartFlowSwitch = smartFlowSwitch;
        this.smartFlowSwitchRow = smartFlowSwitchRow;
    }

}
