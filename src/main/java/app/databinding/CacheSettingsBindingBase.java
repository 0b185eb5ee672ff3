package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of the data settings screen (fragment_settings_data): backup and restore, cloud upload
 * and sync, and the three caches with their sizes. Every field is final and set once.
 */
public abstract class CacheSettingsBindingBase extends c1.i {
    public final RelativeLayout backupRela;
    public final TextView bulkDownloadCacheSize;
    public final RelativeLayout clearBulkDownloadCache;
    public final RelativeLayout clearGifCache;
    public final RelativeLayout clearImageCache;
    public final TextView gifCacheSize;
    public final TextView imageCacheSize;
    public final RelativeLayout moonSyncRela;
    public final RelativeLayout moonUploadRela;
    public final RelativeLayout restoreRela;

    /** Parameters run in alphabetical order of the views' ids. */
    public CacheSettingsBindingBase(c1.c_2 bindingComponent, View root, RelativeLayout backupRela,
            TextView bulkDownloadCacheSize, RelativeLayout clearBulkDownloadCache,
            RelativeLayout clearGifCache, RelativeLayout clearImageCache, TextView gifCacheSize,
            TextView imageCacheSize, RelativeLayout moonSyncRela, RelativeLayout moonUploadRela,
            RelativeLayout restoreRela) {
        super(0, root, bindingComponent);
        this.backupRela = backupRela;
        this.bulkDownloadCacheSize = bulkDownloadCacheSize;
        this.clearBulkDownloadCache = clearBulkDownloadCache;
        this.clearGifCache = clearGifCache;
        this.clearImageCache = clearImageCache;
        this.gifCacheSize = gifCacheSize;
        this.imageCacheSize = imageCacheSize;
        this.moonSyncRela = moonSyncRela;
        this.moonUploadRela = moonUploadRela;
        this.restoreRela = restoreRela;
    }
}
