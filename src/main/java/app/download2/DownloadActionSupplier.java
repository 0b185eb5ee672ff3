/*
 * Routes one no-argument callback of a ModelDownloadFragment by mode. Mode 0 returns the
 * fragment's default model info; the fragment builds its lazy modelInfo with this mode. Mode 1
 * reports whether no import job is running. Any other mode shows the importing UI and returns
 * Unit.
 */
package app.download2;

public final class DownloadActionSupplier implements ki.a_2 {

    public final int mode;
    public final ModelDownloadFragment fragment;

    public DownloadActionSupplier(ModelDownloadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final Object createModelInfo() {
        return fragment.getDefaultModelInfo();
    }

    public final Object isJobInactive() {
        kotlinx.coroutines.Job job = fragment.importJob;
        // A null importJob counts as inactive, so this is true both before any download starts and
        // after the job is cleared.
        return !(job != null && job.isActive());
    }

    public final Object startImporting() {
        ModelDownloadFragment.showImporting(fragment);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0:
                return createModelInfo();
            case 1:
                return isJobInactive();
            default:
                return startImporting();
        }
    }
}
