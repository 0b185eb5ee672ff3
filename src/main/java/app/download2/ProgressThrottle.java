/*
 * Rate-limits progress callbacks that carry (downloaded, total) byte counts as Longs. Updates that
 * pass the limit are posted to the fragment's view as a ProgressUpdateRunnable. Mode 0 asks for
 * plain progress; any other mode asks for progress with speed.
 */
package app.download2;

import android.view.View;

public final class ProgressThrottle implements ki.p_2 {

    public final int mode;
    public final ModelDownloadFragment fragment;

    public ProgressThrottle(ModelDownloadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object downloadedValue, Object totalValue) {
        // Unboxing throws if either count arrives as null.
        long downloaded = (Long) downloadedValue;
        long total = (Long) totalValue;
        long now = System.currentTimeMillis();
        ModelDownloadFragment fragment = this.fragment;
        int mode = this.mode;
        // At most one UI update every 300 ms.
        if (now - fragment.lastUiUpdate >= 300L) {
            // The timestamp is taken before the view check, so with no view that update is
            // dropped, not retried.
            fragment.lastUiUpdate = now;
            View view = fragment.getView();
            if (view != null) {
                // View.post runs the redraw on the UI thread, whatever thread this callback runs
                // on.
                view.post(new ProgressUpdateRunnable(fragment, total, downloaded, mode == 0 ? 0 : 1));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
