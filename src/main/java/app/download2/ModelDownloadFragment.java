/*
 * Drives a screen that downloads, imports, uses or deletes one model. Subclasses supply the
 * strings, the ModelStore and the default ModelInfo. initView chooses the installed layout or the
 * download prompt. startDownload resets the speed counters, redraws the screen for progress and
 * keeps the Job it launches in importJob. ProgressThrottle and ProgressUpdateRunnable read and
 * write lastUiUpdate, startTime, lastDownloadedBytes and speed to rate-limit progress redraws and
 * to compute a smoothed speed. Each screen state rewires the click targets through LoadState
 * action codes.
 */
package app.download2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ceui.lisa.fragments.BaseFragment;
import ceui.pixiv.pshaft.R;

import java.util.Arrays;

import app.callbacks.SuspendTaskRunner;
import app.cell.ClickDispatcher;
import app.databinding.AbstractProgressDetailBinding;

public abstract class ModelDownloadFragment extends BaseFragment<AbstractProgressDetailBinding> {

    /**
     * Receives the Uri chosen through importLauncher, by way of ModelDownloadDialogHandler; while
     * it is null such results are ignored.
     */
    public SnapshotViewHolder uriCallback;
    /**
     * Job started by startDownload; the dialog handler cancels it and sets it back to null.
     */
    public kotlinx.coroutines.Job importJob;
    /**
     * Start, in milliseconds, of the current speed-sampling window; it moves forward each time a
     * speed sample is taken.
     */
    public long startTime;
    /**
     * Byte count at the start of the current speed window.
     */
    public long lastDownloadedBytes;
    /**
     * Smoothed speed in bytes per second; 0 means no sample yet, so the first sample is used
     * without smoothing.
     */
    public double speed;
    /**
     * Time of the last progress update that passed the throttle; it starts at 0, so the first
     * callback always passes.
     */
    public long lastUiUpdate;
    /**
     * The lazy value calls getDefaultModelInfo on first use, not while this class is still
     * constructing the subclass.
     */
    public final kotlin.Lazy modelInfo = kotlin.LazyKt.lazy(new DownloadActionSupplier(this, 0));

    /**
     * Fills in the title, the texts and the model details, then shows the installed state if the
     * store reports the model complete, and the download prompt otherwise.
     */
    @Override
    public final void initView() {
        ((TextView) ((AbstractProgressDetailBinding) baseBind).panel.toolbarTitle).setText(getString(getTitleRes()));
        ((Toolbar) ((AbstractProgressDetailBinding) baseBind).panel.mToolbar).setNavigationOnClickListener(new ClickDispatcher(11, this));
        ((AbstractProgressDetailBinding) baseBind).timeText.setText(getString(getTitleRes()));
        ((AbstractProgressDetailBinding) baseBind).sizeText.setText(getString(
                getDescriptionRes(),
                getModelInfo().getName()
        ));
        ((AbstractProgressDetailBinding) baseBind).pointsText.setText(getModelInfo().getName());
        ((AbstractProgressDetailBinding) baseBind).rankText.setText(getModelInfo().getSizeText());
        ((AbstractProgressDetailBinding) baseBind).followText.setText(getModelInfo().getDescription());
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        if (this.getModelManager().isComplete(requireContext(), this.getModelInfo())) {
            showDownloaded();
        } else {
            showDownloadPrompt();
        }
    }

    /**
     * The first call triggers getDefaultModelInfo; later calls return the same object.
     */
    public final ModelInfo getModelInfo() {
        return (ModelInfo) modelInfo.getValue();
    }

    @Override
    public final void initLayout() {
        mLayoutID = R.layout.fragment_rembg_model_download;
    }

    /**
     * Installed state: a full ring at 100 %, a "start using" action and a red delete action; the
     * name row is hidden.
     */
    public final void showDownloaded() {
        ((AbstractProgressDetailBinding) this.baseBind).ringFrame.setVisibility(View.VISIBLE);
        ((AbstractProgressDetailBinding) this.baseBind).progressRing.setIndeterminate(false);
        ((AbstractProgressDetailBinding) this.baseBind).progressRing.setProgressCompat(100, true);
        ((AbstractProgressDetailBinding) this.baseBind).percentText.setText("100%");
        ((AbstractProgressDetailBinding) this.baseBind).statusText.setVisibility(View.GONE);
        ((AbstractProgressDetailBinding) this.baseBind).detailText.setVisibility(View.VISIBLE);
        ((AbstractProgressDetailBinding) this.baseBind).detailText.setText(this.getString(this.getInstalledTitleRes()));
        ((AbstractProgressDetailBinding) this.baseBind).handleText.setVisibility(View.VISIBLE);

        ((AbstractProgressDetailBinding) this.baseBind).handleText.setText(this.getString(R.string.string_rembg_model_start_use));
        // The use action is dispatched as LoadState code 3.
        util.ViewUtils.setOnClick(((AbstractProgressDetailBinding) this.baseBind).handleText, new LoadState(this, 3));

        ((AbstractProgressDetailBinding) this.baseBind).bioText.setVisibility(View.VISIBLE);
        ((AbstractProgressDetailBinding) this.baseBind).bioText.setText(this.getString(R.string.string_rembg_model_delete));
        ((AbstractProgressDetailBinding) this.baseBind).bioText.setTextColor(this.requireContext().getColor(R.color.buttonTextRed));
        // The delete action is dispatched as LoadState code 4.
        util.ViewUtils.setOnClick(((AbstractProgressDetailBinding) this.baseBind).bioText, new LoadState(this, 4));

        ((AbstractProgressDetailBinding) this.baseBind).nameText.setVisibility(View.GONE);
    }

    /**
     * Initial and post-delete state: the ring, status, detail and second action are hidden,
     * leaving the start action (code 5) and the name row (code 6).
     */
    public final void showDownloadPrompt() {
        ((AbstractProgressDetailBinding) baseBind).ringFrame.setVisibility(View.GONE);
        ((AbstractProgressDetailBinding) baseBind).statusText.setVisibility(View.GONE);
        ((AbstractProgressDetailBinding) baseBind).detailText.setVisibility(View.GONE);
        ((AbstractProgressDetailBinding) baseBind).handleText.setVisibility(View.VISIBLE);
        ((AbstractProgressDetailBinding) baseBind).handleText.setText(getString(R.string.string_rembg_model_start_download));
        ((AbstractProgressDetailBinding) baseBind).bioText.setVisibility(View.GONE);
        util.ViewUtils.setOnClick(((AbstractProgressDetailBinding) baseBind).handleText, new LoadState(this, 5));

        ((AbstractProgressDetailBinding) baseBind).nameText.setVisibility(View.VISIBLE);
        util.ViewUtils.setOnClick(((AbstractProgressDetailBinding) baseBind).nameText, new LoadState(this, 6));
    }

    /**
     * Switches the screen to the downloading state and launches the download work.
     */
    public final void startDownload() {
        startTime = System.currentTimeMillis();
        // Resetting the counters here means the first speed sample measures from the moment of
        // this call.
        lastDownloadedBytes = 0L;
        // A zero speed makes the first sample skip smoothing.
        speed = 0.0;
        ((AbstractProgressDetailBinding) baseBind).ringFrame.setVisibility(View.VISIBLE);
        ((AbstractProgressDetailBinding) baseBind).progressRing.setIndeterminate(true);
        ((AbstractProgressDetailBinding) baseBind).percentText.setText("0%");
        ((AbstractProgressDetailBinding) baseBind).statusText.setVisibility(View.VISIBLE);

        ((AbstractProgressDetailBinding) baseBind).statusText.setText(getString(
                R.string.string_rembg_model_download_size,
                "0 MB",
                getModelInfo().getSizeText()
        ));
        ((AbstractProgressDetailBinding) baseBind).detailText.setVisibility(View.VISIBLE);
        ((AbstractProgressDetailBinding) baseBind).detailText.setText(getString(R.string.string_rembg_model_downloading));
        ((AbstractProgressDetailBinding) baseBind).handleText.setVisibility(View.GONE);

        ((AbstractProgressDetailBinding) baseBind).bioText.setVisibility(View.VISIBLE);
        ((AbstractProgressDetailBinding) baseBind).bioText.setText(getString(R.string.string_rembg_model_cancel));
        // The cancel text colour is applied only while attached, since getContext can be null.
        Context context = getContext();
        if (context != null) {
            ((AbstractProgressDetailBinding) baseBind).bioText.setTextColor(context.getColor(R.color.secondary_text_color));
        }
        // Cancel during download is LoadState code 7.
        util.ViewUtils.setOnClick(((AbstractProgressDetailBinding) baseBind).bioText, new LoadState(this, 7));
        ((AbstractProgressDetailBinding) baseBind).nameText.setVisibility(View.GONE);

        // The work runs in the view lifecycle's scope, so it ends with the view; the returned Job
        // is kept so cancel and the inactive check can reach it.
        importJob = vi.a0_2.y(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()),
                null,
                new SuspendTaskRunner(19, this, null),
                3
        );
    }

    /**
     * Static accessor that gives ProgressUpdateRunnable the fragment's binding.
     */
    public static final c1.i getBinding(ModelDownloadFragment modelDownloadFragment) {
        return modelDownloadFragment.baseBind;
    }

    /**
     * Subclass hooks: string resource ids, the model store and the model this screen handles.
     */
    public abstract int getDescriptionRes();

    public abstract int getInstalledTitleRes();

    public abstract ModelStore getModelManager();

    public abstract ModelInfo getDefaultModelInfo();

    public abstract int getTitleRes();

    /**
     * Failure state: a determinate ring at 0, "--" as the percent, a retry action (code 1) and a
     * cancel action (code 2). Unlike the progress updaters, it does not check whether the fragment
     * is added.
     */
    public static final void showDownloadFailed(ModelDownloadFragment modelDownloadFragment) {
        ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).progressRing.setIndeterminate(false);
        ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).progressRing.setProgressCompat(0, false);
        ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).percentText.setText("--");
        ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).detailText.setText(modelDownloadFragment.getString(R.string.string_rembg_model_download_failed));

        ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).handleText.setVisibility(View.VISIBLE);
        ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).handleText.setText(modelDownloadFragment.getString(R.string.string_rembg_model_retry));
        util.ViewUtils.setOnClick(((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).handleText, new LoadState(modelDownloadFragment, 1));

        ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).bioText.setVisibility(View.VISIBLE);
        ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).bioText.setText(modelDownloadFragment.getString(R.string.string_cancel));
        // As in startDownload, the colour is skipped when the fragment is detached.
        Context context = modelDownloadFragment.getContext();
        if (context != null) {
            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).bioText.setTextColor(context.getColor(R.color.secondary_text_color));
        }
        util.ViewUtils.setOnClick(((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).bioText, new LoadState(modelDownloadFragment, 2));
        ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).nameText.setVisibility(View.GONE);
    }

    /**
     * Redraws plain progress, without speed, and only while the fragment is added and has a view.
     */
    public static void updateProgressUi(ModelDownloadFragment modelDownloadFragment, long total, long downloaded) {
        if (modelDownloadFragment.isAdded()) {
            if (modelDownloadFragment.getView() != null) {
                // With an unknown total (0 or less) the ring and percent keep their last state and
                // only the size text changes.
                if (total > 0L) {
                    // The percent is clamped to 0..100; for example 52,428,800 of 104,857,600
                    // bytes gives 50.
                    int progress = kotlin.ranges.RangesKt.coerceIn((int) ((100 * downloaded) / total), 0, 100);
                    ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).progressRing.setIndeterminate(false);
                    ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).progressRing.setProgressCompat(progress, true);
                    ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).percentText.setText(progress + "%");
                }
                // Bytes are divided by 1,048,576 and shown with one decimal, so 52,428,800 becomes
                // "50.0 MB"; String.format uses the default locale, so the decimal mark can vary.
                double d = downloaded / 1048576.0d;
                String str = String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
                // With no known total, the model's own size text stands in for the total.
                String str2 = total > 0L ? String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(total / 1048576.0d)}, 1))
                        : modelDownloadFragment.getModelInfo().getSizeText();

                ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).statusText.setText(modelDownloadFragment.getString(
                        R.string.string_rembg_model_download_size,
                        str,
                        str2
                ));
            }
        }
    }

    /**
     * Importing state: an indeterminate ring and the importing text, with all three action rows
     * hidden so nothing can be tapped until the state changes.
     */
    public static void showImporting(ModelDownloadFragment modelDownloadFragment) {
        if (modelDownloadFragment.isAdded() && modelDownloadFragment.getView() != null) {
            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).ringFrame.setVisibility(View.VISIBLE);
            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).progressRing.setIndeterminate(true);
            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).percentText.setText("0%");
            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).statusText.setVisibility(View.VISIBLE);

            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).statusText.setText(modelDownloadFragment.getString(
                    R.string.string_rembg_model_download_size,
                    "0 MB", modelDownloadFragment.getModelInfo().getSizeText()
            ));

            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).detailText.setVisibility(View.VISIBLE);
            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).detailText.setText(modelDownloadFragment.getString(R.string.model_download_importing));
            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).handleText.setVisibility(View.GONE);
            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).bioText.setVisibility(View.GONE);
            ((AbstractProgressDetailBinding) modelDownloadFragment.baseBind).nameText.setVisibility(View.GONE);
        }
    }

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * AndroidX requires; results go to ModelDownloadDialogHandler.
     */
    public final androidx.activity.result.ActivityResultLauncher importLauncher = registerForActivityResult(
            new androidx.fragment.app.c1_2(3),
            new ModelDownloadDialogHandler(this)
    );
}
