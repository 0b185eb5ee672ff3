/*
 * Lets the signed-in user type an order number into a bottom sheet and claim it through the shaft
 * API. The binding exists only between onCreateView and onDestroyView. The confirm handler strips
 * the input to digits, checks its length and the session, then launches a request on the view
 * lifecycle scope. The submitting flag and the disabled button block a second request while one is
 * running. Each PlanResult case maps to a toast, and on success the sheet also posts a
 * "nana7mi_claim" fragment result before dismissing.
 */
package app.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.search.BaseSheetDialog
import session.SessionHolder
import common.AppContext
import app.view.onClick
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.pshaft.R
import ceui.pixiv.pshaft.databinding.DialogNana7miClaimBinding
import ceui.pixiv.shaftapi.PlanResult
import ceui.pixiv.shaftapi.ShaftApiClient
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/** Bottom sheet that claims a paid order by its number for the signed-in account. */
class ClaimDialog : BaseSheetDialog() {

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the sheet does not
     * keep views that have been torn down.
     */
    private var binding: DialogNana7miClaimBinding? = null

    /** True while a claim request runs; the confirm button stays disabled until it returns. */
    private var submitting = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_nana7mi_claim, container, false)
        binding = DialogNana7miClaimBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun heightRatio(): Float = 0.6f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.btnCancel.setTextColor(sheetTheme().accentColor)
        b.btnConfirm.setTextColor(sheetTheme().accentColor)

        b.btnCancel.onClick { dismiss() }

        b.btnConfirm.onClick {
            if (submitting) return@onClick
            val raw = binding!!.orderInput.text.toString()
            // Keep only the digits of what was typed.
            val order = raw.filter { it.isDigit() }
            // After filtering, the pattern only checks length, 6 to 40 digits: "12-34 56" becomes
            // "123456" and passes, while "12345" or empty input gets the bad-number toast.
            if (!Pattern.compile("^[0-9]{6,40}$").matcher(order).matches()) {
                AppContext.showToast(getString(R.string.nana7mi_usage_claim_bad))
                return@onClick
            }
            val uid = SessionHolder.currentUserId()
            // A uid of zero or below counts as not signed in, and no request is sent.
            if (uid <= 0L) {
                AppContext.showToast(getString(R.string.plaza_login_required))
                return@onClick
            }

            // Set before launching, so a second tap during the request returns early at the
            // submitting check.
            submitting = true
            binding!!.btnConfirm.isEnabled = false
            binding!!.btnConfirm.alpha = 0.4f
            viewLifecycleOwner.lifecycleScope.launch {
                val s = PixivApiHolder.shaftApi()
                val result = ShaftApiClient.claimOrder(s, uid, order)
                // The flag and button are restored for every outcome, before the result is
                // handled; binding is read again and null-checked in case the view is gone by
                // then.
                submitting = false
                val bb = binding
                if (bb != null) { bb.btnConfirm.isEnabled = true; bb.btnConfirm.alpha = 1f }
                when (result) {
                    is PlanResult.Success -> {
                        AppContext.showToast(getString(R.string.nana7mi_usage_claim_ok))
                        // Listeners on the parent fragment manager under "nana7mi_claim" receive
                        // claimed=true, and only on success.
                        parentFragmentManager.setFragmentResult("nana7mi_claim", bundleOf("claimed" to true))
                        dismiss()
                    }
                    PlanResult.NotFound -> AppContext.showToast(getString(R.string.nana7mi_usage_claim_not_found))
                    PlanResult.NotPaid -> AppContext.showToast(getString(R.string.nana7mi_usage_claim_not_paid))
                    PlanResult.NotAPlan -> AppContext.showToast(getString(R.string.nana7mi_usage_claim_not_a_plan))
                    PlanResult.Taken -> AppContext.showToast(getString(R.string.nana7mi_usage_claim_taken))
                    PlanResult.Refused -> AppContext.showToast(getString(R.string.nana7mi_usage_claim_refused))
                    // A server-side BadNumber reuses the same message as the local format check.
                    PlanResult.BadNumber -> AppContext.showToast(getString(R.string.nana7mi_usage_claim_bad))
                    is PlanResult.Retry -> AppContext.showToast(getString(R.string.nana7mi_usage_claim_retry))
                }
            }
        }
    }
}
