/*
 * Binds ten views of a settings layout by passing them straight to CacheSettingsBindingBase, and
 * tracks a single dirty flag in mDirtyFlags under the instance lock. d0 marks it dirty and then
 * calls i0, b0 reports whether it is dirty, and Y clears it. g0 ignores its arguments and never
 * marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class CacheSettingsBinding extends app.databinding.CacheSettingsBindingBase 
{
    /**
     * Pairs each view id with an index from 1 to 14. SparseIntArray.put replaces the value for a
     * repeated key, so the ids must stay distinct.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Has no initializer, so it starts at 0, and b0 returns false until d0 sets a bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.parent_linear, 4);
        sViewsWithIds.put(R.id.backup_rela, 5);
        sViewsWithIds.put(R.id.restore_rela, 6);
        sViewsWithIds.put(R.id.moon_upload_rela, 7);
        sViewsWithIds.put(R.id.moon_sync_rela, 8);
        sViewsWithIds.put(R.id.clear_image_cache, 9);
        sViewsWithIds.put(R.id.image_cache_size, 10);
        sViewsWithIds.put(R.id.clear_gif_cache, 11);
        sViewsWithIds.put(R.id.gif_cache_size, 12);
        sViewsWithIds.put(R.id.clear_bulk_download_cache, 13);
        sViewsWithIds.put(R.id.bulk_download_cache_size, 14);
    }

    public CacheSettingsBinding(c1.c_2 _bindingComponent, View _root, RelativeLayout backupRela,
            TextView bulkDownloadCacheSize, RelativeLayout clearBulkDownloadCache, RelativeLayout clearGifCache,
            RelativeLayout clearImageCache, TextView gifCacheSize, TextView imageCacheSize,
            RelativeLayout moonSyncRela, RelativeLayout moonUploadRela,
            RelativeLayout restoreRela) {
        super(_bindingComponent, _root, backupRela, bulkDownloadCacheSize, clearBulkDownloadCache,
                clearGifCache, clearImageCache, gifCacheSize, imageCacheSize, moonSyncRela,
                moonUploadRela, restoreRela);
    }
    @Override
    public final void d0() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 1. i0 runs only
                // after the lock is released.
                mDirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean g0(int fieldId, Object object) {
        return false;
    }

}
