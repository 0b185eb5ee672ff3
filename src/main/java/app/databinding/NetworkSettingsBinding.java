/*
 * Concrete binding for the network settings screen that passes the root and fourteen child views
 * straight to SettingsSwitchesBinding and keeps only a pending-rebind flag of its own. d0 sets the
 * flag to 1, Y resets it to 0 and b0 reports whether it is non-zero, each while holding the
 * instance lock, so a write in one is seen by the others.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ceui.pixiv.pshaft.R;

public final class NetworkSettingsBinding extends SettingsSwitchesBinding {
    // Index of each child view id within the mapped views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * This field has no initializer, unlike IllustCellBinding's -1, so it reads 0 and b0 returns
     * false until d0 runs.
     */
    public long pendingFlags;

    /**
     * The arguments go to the superclass in the order they arrive, and unlike IllustCellBinding
     * this constructor does not call d0.
     */
    public NetworkSettingsBinding(c1.c_2 bindingComponent, View view, RelativeLayout relativeLayout, TextView textView, SwitchCompat switchCompat, TextView textView2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView3, SwitchCompat switchCompat2, RelativeLayout relativeLayout4, SwitchCompat switchCompat3, RelativeLayout relativeLayout5, SwitchCompat switchCompat4, LinearLayout linearLayout, RelativeLayout relativeLayout6) {
        super(bindingComponent, view, relativeLayout, textView, switchCompat, textView2, relativeLayout2, relativeLayout3, textView3, switchCompat2, relativeLayout4, switchCompat3, relativeLayout5, switchCompat4, linearLayout, relativeLayout6);
    }

    // Nothing is bound here; running the bindings only clears the flags
    @Override
    public final void Y() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    // Whether a rebind is still pending
    @Override
    public final boolean b0() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    // Marks the binding dirty and requests a rebind
    @Override
    public final void d0() {
        // The flag is written inside the lock, but i0 is called only after the lock is released.
        synchronized (this) {
            this.pendingFlags = 1;
        }
        i0();
    }

    static {
        // The indices run consecutively from 1 to 24, one for each id, with none at 0.
        viewIdIndex.put(R.id.toolbar, 1);
        viewIdIndex.put(R.id.toolbar_title, 2);
        viewIdIndex.put(R.id.scroll_view, 3);
        viewIdIndex.put(R.id.parent_linear, 4);
        viewIdIndex.put(R.id.direct_connect_rela, 5);
        viewIdIndex.put(R.id.direct_connect_title, 6);
        viewIdIndex.put(R.id.direct_connect_link, 7);
        viewIdIndex.put(R.id.auto_dns, 8);
        viewIdIndex.put(R.id.use_secure_dns_group, 9);
        viewIdIndex.put(R.id.use_secure_dns_rela, 10);
        viewIdIndex.put(R.id.use_secure_dns_title, 11);
        viewIdIndex.put(R.id.use_secure_dns, 12);
        viewIdIndex.put(R.id.image_host_rela, 13);
        viewIdIndex.put(R.id.image_host_title, 14);
        viewIdIndex.put(R.id.image_host_value, 15);
        viewIdIndex.put(R.id.app_api_proxy_rela, 16);
        viewIdIndex.put(R.id.app_api_proxy_title, 17);
        viewIdIndex.put(R.id.app_api_proxy_value, 18);
        viewIdIndex.put(R.id.show_large_thumbnail_image_rela, 19);
        viewIdIndex.put(R.id.show_large_thumbnail_image_mark, 20);
        viewIdIndex.put(R.id.show_large_thumbnail_image, 21);
        viewIdIndex.put(R.id.show_original_preview_image_rela, 22);
        viewIdIndex.put(R.id.show_original_preview_image_mark, 23);
        viewIdIndex.put(R.id.show_original_preview_image, 24);
    }

    // This layout declares no variables
    @Override
    public final boolean g0(int id, Object obj) {
        return false;
    }
}
