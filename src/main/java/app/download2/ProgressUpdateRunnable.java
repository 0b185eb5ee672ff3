/*
 * Redraws download progress on the UI thread for a ModelDownloadFragment. Mode 0 delegates to
 * updateProgressUi. Any other mode draws the percent and sizes itself, then, every half second at
 * most, updates a smoothed speed and a remaining-time estimate, using the counters kept on the
 * fragment.
 */
package app.download2;

import ceui.pixiv.pshaft.R;

import app.databinding.AbstractProgressDetailBinding;
import app.subsampling.HashCombiner;

import java.util.Arrays;

public final class ProgressUpdateRunnable implements Runnable {

    public final int mode;
    public final ModelDownloadFragment fragment;
    public final long total;
    public final long downloaded;

    public ProgressUpdateRunnable(ModelDownloadFragment fragment, long total, long downloaded, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.total = total;
        this.downloaded = downloaded;
    }

    public final void showProgress() {
        ModelDownloadFragment.updateProgressUi(fragment, total, downloaded);
    }

    /**
     * Runs only while the fragment is added and has a view, since it writes into the binding.
     */
    public final void showProgressAndSpeed() {
        ModelDownloadFragment modelDownloadFragment = this.fragment;
        if (modelDownloadFragment.isAdded() && modelDownloadFragment.getView() != null) {
            int progressPercent;
            // The percent here is not clamped; for example 31,457,280 of 125,829,120 bytes gives
            // 25.
            if (total > 0L) {
                progressPercent = (int) ((downloaded * 100) / total);
            } else {
                // An unknown total shows a determinate 0 % instead of leaving the ring
                // indeterminate.
                progressPercent = 0;
            }
            ((AbstractProgressDetailBinding) ModelDownloadFragment.getBinding(modelDownloadFragment)).progressRing.setIndeterminate(false);
            ((AbstractProgressDetailBinding) ModelDownloadFragment.getBinding(modelDownloadFragment)).progressRing.setProgressCompat(progressPercent, true);
            ((AbstractProgressDetailBinding) ModelDownloadFragment.getBinding(modelDownloadFragment)).percentText.setText(progressPercent + "%");
            double downloadedMB = downloaded / 1048576.0d;
            String downloadedText = String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(downloadedMB)}, 1));
            // As in updateProgressUi, a missing total falls back to the model's size text.
            String totalText = total > 0L ? String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(total / 1048576.0d)}, 1)) : modelDownloadFragment.getModelInfo().getSizeText();
            ((AbstractProgressDetailBinding) ModelDownloadFragment.getBinding(modelDownloadFragment)).statusText.setText(modelDownloadFragment.getString(R.string.string_rembg_model_download_size, downloadedText, totalText));
            long currentTime = System.currentTimeMillis();
            long elapsedMs = currentTime - modelDownloadFragment.startTime;
            // Speed and time are recomputed only after at least 500 ms in the current window;
            // between samples detailText keeps the previous text.
            if (elapsedMs >= 500L) {
                // Bytes in the window per elapsed millisecond, times 1000; for example 2,097,152
                // bytes over 1,000 ms gives 2,097,152 bytes per second.
                double newSpeed = (double) (downloaded - modelDownloadFragment.lastDownloadedBytes) / elapsedMs * 1000.0d;
                // Smooth the speed with the previous value.
                if (modelDownloadFragment.speed != 0.0d) {
                    // 30 % old and 70 % new: an old 1,000,000 and a new 2,000,000 give 1,700,000.
                    newSpeed = (modelDownloadFragment.speed * 0.3d) + (newSpeed * 0.7d);
                }
                modelDownloadFragment.speed = newSpeed;
                // Starts a new window at this sample.
                modelDownloadFragment.startTime = currentTime;
                modelDownloadFragment.lastDownloadedBytes = downloaded;
                // At 1 MiB/s or more the speed is shown in MB/s with one decimal (1,700,000 gives
                // "1.6 MB/s"); below that it is shown in whole KB/s.
                String speedText = newSpeed >= 1048576.0d
                        ? String.format("%.1f MB/s", Arrays.copyOf(new Object[]{Double.valueOf(newSpeed / 1048576.0d)}, 1))
                        : String.format("%.0f KB/s", Arrays.copyOf(new Object[]{Double.valueOf(newSpeed / 1024.0d)}, 1));
                String timeText = null;
                if (total > 0L && modelDownloadFragment.speed > 0.0d) {
                    // Remaining bytes divided by the smoothed speed, truncated; 52,428,800 bytes
                    // left at 1,048,576 per second gives 50 seconds.
                    int remainingSeconds = (int) ((total - downloaded) / modelDownloadFragment.speed);
                    // Under 5 s a fixed completion text is shown; under 60 s, seconds; under an
                    // hour, minutes and seconds (125 gives 2 and 5); beyond that, whole hours only
                    // (7,300 gives 2).
                    timeText = remainingSeconds < 5 ? "即将完成"
                            : (remainingSeconds < 60 ? "约 " + remainingSeconds + "秒"
                            : (remainingSeconds < 3600 ? "约 " + (remainingSeconds / 60) + "分" + (remainingSeconds % 60) + "秒"
                            : "约 " + (remainingSeconds / 3600) + "小时"));
                }
                ((AbstractProgressDetailBinding) ModelDownloadFragment.getBinding(modelDownloadFragment)).detailText.setText(timeText != null ? HashCombiner.concat(speedText, " · ", timeText) : speedText);
            }
        }
    }

    @Override
    public final void run() {
        // Mode 0 draws plain progress; every other value draws progress with speed.
        switch (mode) {
            case 0:
                showProgress();
                return;
            default:
                showProgressAndSpeed();
                return;
        }
    }
}
