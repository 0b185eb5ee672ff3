/*
 * Holds the views of a settings screen as 41 final fields, each assigned once from the same-named
 * constructor parameter, and passes the root and bind component to the superclass with the value
 * 0. The fields are 7 TextViews, 12 SwitchCompat toggles, 21 RelativeLayout rows and one
 * LinearLayout container. Numbered rows l5, l6, l8, l9 and l10 each have a matching lNSwitch
 * field, while l1 to l4 and l7 have none.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class SettingsBinding extends c1.i {

    public final TextView title;

    public final RelativeLayout l1;

    public final TextView deleteCacheShow;

    public final RelativeLayout l2;

    public final SwitchCompat disableNightMode;

    public final RelativeLayout l3;

    public final RelativeLayout defaultPageBookmarkRow;

    public final SwitchCompat defaultPageBookmarkSwitch;

    public final RelativeLayout disableNightModeRow;

    public final SwitchCompat downloadPreviewStyle;

    public final RelativeLayout downloadFileStyleRow;

    public final SwitchCompat downloadFileStyle;

    public final RelativeLayout downloadWindowRow;

    public final SwitchCompat bilingualTranslate;

    public final RelativeLayout bilingualTranslateRow;

    public final SwitchCompat cutToolbar;

    public final RelativeLayout cutToolbarRow;

    /**
     * downloadPreviewSwitch and downloadPreviewStyle are separate SwitchCompat fields, and only
     * the former shares a name with downloadPreviewRow.
     */
    public final SwitchCompat downloadPreviewSwitch;

    public final RelativeLayout downloadPreviewRow;

    public final TextView tip;

    public final RelativeLayout l4;

    /**
     * downloadPng and downloadPngShow are both TextViews, kept apart from the downloadPngRow
     * layout.
     */
    public final TextView downloadPng;

    public final RelativeLayout downloadPngRow;

    public final TextView downloadPngShow;

    /**
     * A RelativeLayout row despite its name; the TextView next to it in the field list is
     * deleteCacheShow.
     */
    public final RelativeLayout deleteCache;

    public final SwitchCompat l5Switch;

    public final RelativeLayout l5;

    public final SwitchCompat l6Switch;

    public final RelativeLayout l6;

    /**
     * A TextView, unlike downloadWindowRow, which is the RelativeLayout row.
     */
    public final TextView downloadWindow;

    public final RelativeLayout l7;

    public final SwitchCompat l8Switch;

    public final RelativeLayout l8;

    public final TextView innerStorage;

    public final RelativeLayout innerStorageRow;

    public final SwitchCompat l9Switch;

    public final RelativeLayout l9;

    public final SwitchCompat l10Switch;

    public final RelativeLayout l10;

    /**
     * The only LinearLayout among the fields.
     */
    public final LinearLayout container;

    public final RelativeLayout bottomRow;

    /**
     * The constructor takes 41 views by position and they have only four types, so a swapped
     * argument of the same type compiles and lands in the wrong field. Every call site must follow
     * this exact order, which interleaves rows and switches instead of grouping them:
     * defaultPageBookmarkRow comes just before defaultPageBookmarkSwitch, but disableNightMode at
     * position 5 sits four places before disableNightModeRow at position 9.
     */
    public SettingsBinding(c1.c_2 bindComponent, View root, TextView title, RelativeLayout l1,
            TextView deleteCacheShow, RelativeLayout l2, SwitchCompat disableNightMode, RelativeLayout l3,
            RelativeLayout defaultPageBookmarkRow, SwitchCompat defaultPageBookmarkSwitch,
            RelativeLayout disableNightModeRow, SwitchCompat downloadPreviewStyle,
            RelativeLayout downloadFileStyleRow, SwitchCompat downloadFileStyle, RelativeLayout downloadWindowRow,
            SwitchCompat bilingualTranslate, RelativeLayout bilingualTranslateRow, SwitchCompat cutToolbar,
            RelativeLayout cutToolbarRow, SwitchCompat downloadPreviewSwitch, RelativeLayout downloadPreviewRow,
            TextView tip, RelativeLayout l4, TextView downloadPng, RelativeLayout downloadPngRow,
            TextView downloadPngShow, RelativeLayout deleteCache, SwitchCompat l5Switch, RelativeLayout l5,
            SwitchCompat l6Switch, RelativeLayout l6, TextView downloadWindow, RelativeLayout l7,
            SwitchCompat l8Switch, RelativeLayout l8, TextView innerStorage, RelativeLayout innerStorageRow,
            SwitchCompat l9Switch, RelativeLayout l9, SwitchCompat l10Switch, RelativeLayout l10,
            LinearLayout container, RelativeLayout bottomRow) {
        super(0, root, bindComponent);
        this.title = title;
        this.l1 = l1;
        this.deleteCacheShow = deleteCacheShow;
        this.l2 = l2;
        this.disableNightMode = disableNightMode;
        this.l3 = l3;
        this.defaultPageBookmarkRow = defaultPageBookmarkRow;
        this.defaultPageBookmarkSwitch = defaultPageBookmarkSwitch;
        this.disableNightModeRow = disableNightModeRow;
        this.downloadPreviewStyle = downloadPreviewStyle;
        this.downloadFileStyleRow = downloadFileStyleRow;
        this.downloadFileStyle = downloadFileStyle;
        this.downloadWindowRow = downloadWindowRow;
        this.bilingualTranslate = bilingualTranslate;
        this.bilingualTranslateRow = bilingualTranslateRow;
        this.cutToolbar = cutToolbar;
        this.cutToolbarRow = cutToolbarRow;
        this.downloadPreviewSwitch = downloadPreviewSwitch;
        this.downloadPreviewRow = downloadPreviewRow;
        this.tip = tip;
        this.l4 = l4;
        this.downloadPng = downloadPng;
        this.downloadPngRow = downloadPngRow;
        this.downloadPngShow = downloadPngShow;
        this.deleteCache = deleteCache;
        this.l5Switch = l5Switch;
        this.l5 = l5;
        this.l6Switch = l6Switch;
        this.l6 = l6;
        this.downloadWindow = downloadWindow;
        this.l7 = l7;
        this.l8Switch = l8Switch;
        this.l8 = l8;
        this.innerStorage = innerStorage;
        this.innerStorageRow = innerStorageRow;
        this.l9Switch = l9Switch;
        this.l9 = l9;
        this.l10Switch = l10Switch;
        this.l10 = l10;
        this.container = container;
        this.bottomRow = bottomRow;
    }
}
