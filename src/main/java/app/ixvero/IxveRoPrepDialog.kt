/*
 * Shows a preparation dialog with one status row for each of two models: ctdModel, kept through
 * ProfileEditFragment, and ocrModel, kept through OcrStore. onViewCreated fills in the labels and
 * sizes, marks each row READY or PENDING from its store, and wires the buttons. Downloads start
 * either in startDownloadIfNeeded, which launches a coroutine held in pendingJob, or in
 * requestDownload, which builds and starts a ModelLoader. Rows are updated through bindModelStatus
 * and the companion helpers, which read the nullable binding and stop touching views once
 * onDestroyView has cleared it.
 */
package app.ixvero

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.selvivo.ModelDownloadBlock
import app.callbacks.DownloadDoneCallback
import app.clicks.RetryClickListener
import app.databinding.DialogIxveRoPrepBinding
import app.download2.ModelInfo
import app.download2.ModelLoader
import app.download2.ModelStore
import app.errors.DownloadErrorListener
import app.fetch.ModelFetchTask
import app.permission.PermissionRequester
import app.progress.DownloadProgressListener
import app.search.ActionHandler
import app.search.BaseDialogFragment
import app.status.ModelProgressCallback
import app.tasks.MultiListener
import ceui.pixiv.pshaft.R
import util.ViewUtils
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IxveRoPrepDialog : BaseDialogFragment() {

    /**
     * While true, startDownloadIfNeeded and requestDownload return at once without starting
     * anything.
     */
    var busy = false

    /**
     * Latest ModelLoader built by requestDownload; each new request replaces it.
     */
    var translateJob: ModelLoader? = null

    /**
     * Non-null only between onCreateView and onDestroyView; code that can run after the view is
     * gone checks it first.
     */
    var binding: DialogIxveRoPrepBinding? = null

    /**
     * Run by startDownloadIfNeeded just before dismissing, when both models are already complete.
     */
    var ctdJob: (() -> Unit)? = null

    /**
     * Coroutine from startDownloadIfNeeded; while it is active, both download entry points refuse
     * to start another.
     */
    var pendingJob: Job? = null

    val ctdModel = CtdModel.CTD_BASE

    val ocrModel = OcrModel.MANGA_OCR_BASE

    /**
     * Registered in a field initializer, during construction, because activity result launchers
     * must be registered before the fragment is created.
     */
    val downloadLauncher = registerForActivityResult(androidx.fragment.app.c1_2(3), MultiListener(26, this))

    override fun getDialogWidthFraction(): Float = 0.92f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogIxveRoPrepBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the job here keeps a recreated view from seeing a stale active job that would
        // block new downloads.
        pendingJob?.cancel()
        pendingJob = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        val b = binding!!

        // Sum of both badges: 57 + 91 gives the text "148MB".
        b.prepSubtitle.text = getString(
            R.string.manga_translate_prep_subtitle,
            "${parseSizeMb("57MB") + parseSizeMb("91MB")}MB"
        )

        b.ctdName.text = getString(R.string.manga_translate_prep_model_ctd)
        b.ctdSizeBadge.text = "57MB"
        b.ocrName.text = getString(R.string.manga_translate_prep_model_ocr)
        b.ocrSizeBadge.text = "91MB"

        // Rows start only as READY or PENDING; download states are set later by callbacks.
        bindModelStatus(ctx, true, if (ProfileEditFragment.isComplete(ctx, ctdModel)) ModelState.READY else ModelState.PENDING)
        bindModelStatus(ctx, false, if (OcrStore.isComplete(ctx, ocrModel)) ModelState.READY else ModelState.PENDING)

        b.btnPrimary.text = if (areModelsInstalled(ctx)) getString(R.string.manga_translate_prep_cta_ready) else getString(R.string.manga_translate_prep_cta)

        ViewUtils.setOnClick(b.btnPrimary, ActionHandler(this, 14, ctx))
        ViewUtils.setOnClick(b.btnSecondary, TextViewClickAction(this, 0))
        ViewUtils.setOnClick(b.ctdImportLink, TextViewClickAction(this, 1))
        ViewUtils.setOnClick(b.ocrImportLink, TextViewClickAction(this, 2))
    }

    fun areModelsInstalled(ctx: Context): Boolean =
        ProfileEditFragment.isComplete(ctx, ctdModel)
            && OcrStore.isComplete(ctx, ocrModel)

    fun startDownloadIfNeeded(ctx: Context) {
        // Refuses a second start while a job is active or busy is set.
        if (pendingJob?.isActive == true || busy) return
        if (areModelsInstalled(ctx)) {
            ctdJob?.invoke()
            dismiss()
            return
        }
        // Runs in the view lifecycle scope, so the coroutine is cancelled if the view is destroyed
        // mid-download.
        pendingJob = viewLifecycleOwner.lifecycleScope.launch(
            block = ModelDownloadBlock(this, ctx, null, 15),
        )
    }

    /**
     * Picks the ctd or ocr row by the flag, then sets text, color, bar, spinner, icon and import
     * link together, so each state fully overwrites the previous one.
     */
    fun bindModelStatus(ctx: Context, ctd: Boolean, state: ModelState) {
        val status: TextView
        val progress: LinearProgressIndicator
        val icon: ImageView
        val spinner: View
        val importLink: View
        val descRes: Int
        if (ctd) {
            val b = binding!!
            status = b.ctdStatus
            progress = b.ctdProgress
            icon = b.ctdStatusIcon
            spinner = b.ctdStatusSpinner
            importLink = b.ctdImportLink
            descRes = R.string.manga_translate_prep_model_ctd_desc
        } else {
            val b = binding!!
            status = b.ocrStatus
            progress = b.ocrProgress
            icon = b.ocrStatusIcon
            spinner = b.ocrStatusSpinner
            importLink = b.ocrImportLink
            descRes = R.string.manga_translate_prep_model_ocr_desc
        }
        // Reset first so only a FAILED row stays tappable and no earlier retry listener lingers.
        status.setOnClickListener(null)
        status.isClickable = false
        when (state) {
            ModelState.PENDING -> {
                status.text = getString(R.string.manga_translate_prep_status_pending, getString(descRes))
                status.setTextColor(ctx.getColor(R.color.v3_text_3))
                progress.visibility = View.GONE
                spinner.visibility = View.GONE
                icon.visibility = View.GONE
                importLink.visibility = View.VISIBLE
            }
            is Downloading -> {
                // Bytes divided by 1,048,576 per MB: 5,242,880 bytes shows as "5.0 MB".
                val done = String.format("%.1f MB", state.bytes / 1.048576E6)
                val total = if (state.total > 0L) {
                    String.format("%.1f MB", state.total / 1.048576E6)
                } else {
                    "\u2014"
                }
                // A non-positive total means the size is not known yet
                val percent = if (state.total > 0L) {
                    (100 * state.bytes / state.total).toInt().coerceIn(0, 100)
                } else {
                    0
                }
                // Example: 31,457,280 of 125,829,120 bytes gives "30.0 MB", "120.0 MB" and "25%";
                // percent is clamped to 0..100, and an unknown total shows a dash and 0%.
                status.text = getString(R.string.manga_translate_prep_status_downloading, done, total, "$percent%")
                status.setTextColor(ctx.getColor(R.color.v3_text_2))
                progress.visibility = View.VISIBLE
                // A known total drives a determinate, animated bar; otherwise the bar runs
                // indeterminately.
                if (state.total > 0L) {
                    progress.isIndeterminate = false
                    progress.setProgressCompat(percent, true)
                } else {
                    progress.isIndeterminate = true
                }
                spinner.visibility = View.VISIBLE
                icon.visibility = View.GONE
                importLink.visibility = View.GONE
            }
            ModelState.IMPORTING -> {
                status.text = getString(R.string.manga_translate_prep_status_importing)
                status.setTextColor(ctx.getColor(R.color.v3_text_2))
                progress.visibility = View.VISIBLE
                progress.isIndeterminate = true
                spinner.visibility = View.VISIBLE
                icon.visibility = View.GONE
                importLink.visibility = View.GONE
            }
            ModelState.READY -> {
                status.text = getString(R.string.manga_translate_prep_status_ready)
                status.setTextColor(themeColors().accentText)
                progress.visibility = View.GONE
                spinner.visibility = View.GONE
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.ic_file_download_done_24dp)
                icon.imageTintList = ColorStateList.valueOf(themeColors().accent)
                importLink.visibility = View.GONE
            }
            // Failure shows the import link and makes the status tappable through
            // RetryClickListener.
            ModelState.FAILED -> {
                status.text = getString(R.string.manga_translate_prep_status_failed)
                status.setTextColor(ctx.getColor(R.color.buttonTextRed))
                progress.visibility = View.GONE
                spinner.visibility = View.GONE
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.ic_error_black_24dp)
                icon.imageTintList = ColorStateList.valueOf(ctx.getColor(R.color.buttonTextRed))
                importLink.visibility = View.VISIBLE
                status.isClickable = true
                status.setOnClickListener(RetryClickListener(this, 28, ctx))
            }
        }
    }

    /**
     * Ignored when the view is gone or another download is running; the flag chooses the store and
     * model info that ModelLoader receives along with the shared launcher and this row's
     * listeners.
     */
    fun requestDownload(ctd: Boolean) {
        if (binding == null || busy || pendingJob?.isActive == true) return
        val ctx = requireContext()
        val store = if (ctd) ProfileEditFragment else OcrStore
        val info = if (ctd) ctdModel else ocrModel
        translateJob = ModelLoader(
            this,
            downloadLauncher,
            store,
            info,
            PermissionRequester(17, this),
            DownloadProgressListener(this, ctx, ctd),
            DownloadDoneCallback(6),
            DownloadErrorListener(this, ctx, ctd),
        )
        translateJob!!.start()
    }

    companion object {
        /**
         * Returns true at once when the store already has the model; otherwise it shows zero bytes
         * with total -1, giving an indeterminate bar and a dash, then returns the Boolean from
         * ModelFetchTask run on the IO dispatcher.
         */
        suspend fun ensureModelsReady(dialog: IxveRoPrepDialog, ctx: Context, ctd: Boolean, store: ModelStore, info: ModelInfo): Boolean {
            if (store.isComplete(ctx, info)) {
                dialog.bindModelStatus(ctx, ctd, ModelState.READY)
                return true
            }
            dialog.bindModelStatus(ctx, ctd, Downloading(0L, -1L))

            val ok = withContext(
                Dispatchers.IO,
                ModelFetchTask(info, ctx, store, ModelProgressCallback(2, dialog, ctx, ctd), null, 1)
            )

            // If the view was destroyed during the fetch, the result is still returned but no row
            // is bound.
            if (dialog.binding == null) return ok
            dialog.bindModelStatus(ctx, ctd, if (ok) ModelState.READY else ModelState.FAILED)
            return ok
        }

        /**
         * Makes the primary button clickable again, at full opacity, with the retry label; does
         * nothing once the view is gone.
         */
        fun showRetryButton(dialog: IxveRoPrepDialog) {
            val b = dialog.binding ?: return
            b.btnPrimary.isClickable = true
            b.btnPrimary.alpha = 1f
            b.btnPrimary.text = dialog.getString(R.string.manga_translate_prep_cta_retry)
        }

        /**
         * Takes the first run of digits: "57MB" gives 57; no digits, or a number too large for
         * Int, gives 0.
         */
        fun parseSizeMb(size: String): Int {
            val pattern = Regex("(\\d+)")
            return pattern.find(size)?.groupValues?.get(1)?.toIntOrNull() ?: 0
        }
    }
}
