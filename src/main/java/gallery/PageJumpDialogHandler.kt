/*
 * Implements two listeners in one class, and the constructor decides which callback works. The
 * Ref-based form serves window insets, and the dialog-based form handles the page-jump dialog's
 * confirm. The fields are typed loosely and cast back in each callback, so calling the callback
 * that does not match the constructor throws ClassCastException.
 */
package gallery

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import ceui.pixiv.pshaft.R
import common.AppContext as Common
import dialogs.AppDialog
import dialogs.DialogInput as InputDialog
import dialogs.OnDialogClickListener
import insets.InsetsHelper
import kotlin.jvm.internal.Ref

// Serves either as an insets listener or as the page-jump dialog's confirm listener,
// depending on which constructor built it.
class PageJumpDialogHandler : OnDialogClickListener, OnApplyWindowInsetsListener {

    private val state: Any
    private val host: KeyEvent.Callback
    private val maxPage: Int
    private val pageJump: Any

    constructor(maxPage: Int, host: ImageView, state: Ref.IntRef, pageJump: Ref.IntRef) {
        this.state = state
        this.host = host
        this.maxPage = maxPage
        this.pageJump = pageJump
    }

    constructor(state: InputDialog, maxPage: Int, host: FragmentActivity, pageJump: PageSelector) {
        this.state = state
        this.maxPage = maxPage
        this.host = host
        this.pageJump = pageJump
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = state as Ref.IntRef
        val imageView = host as ImageView
        val extraInset = pageJump as Ref.IntRef
        // The navigation-bar bottom inset is written into the shared ref before delegating, so the
        // helper sees the new value.
        bottomInset.element = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        InsetsHelper.applyInsets(maxPage, imageView, bottomInset, extraInset)
        return insets
    }

    override fun onClick(dialog: AppDialog) {
        val inputDialog = state as InputDialog
        val activity = host as FragmentActivity
        val pageSelector = pageJump as PageSelector
        // Empty or non-numeric input yields null and falls into the error branch.
        val page = inputDialog.editText.text?.toString()?.toIntOrNull()
        if (page != null && page in 1..maxPage) {
            // Dialog pages are 1-based with 30 works each, so page 1 jumps to offset 0 and page 3
            // to offset 60.
            pageSelector.jumpTo((page - 1) * 30, null)
            dialog.dismiss()
        } else {
            // Out-of-range input shows the valid range in a toast, and the dialog closes in both
            // branches.
            Common.showToast(activity.getString(R.string.user_jump_page_range_error, maxPage))
            dialog.dismiss()
        }
    }
}
