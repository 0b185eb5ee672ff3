/*
 * Layout modes for a list, each holding the string resource id of its label.
 */
package app.ui2;

import app.settings.ConfigFlagSupplier;

import ceui.pixiv.pshaft.R;

public enum LayoutMode {
    LIST( R.string.dlmgr_done_layout_list),
    GRID( R.string.dlmgr_done_layout_grid),
    COMPACT( R.string.dlmgr_done_layout_compact);

    public static final ConfigFlagSupplier sharedPool = new ConfigFlagSupplier(16);
    public final int labelRes;

    LayoutMode(int i) {
        this.labelRes = i;
    }
}
