/*
 * Turns a picked date into a page jump over a user's works, counted in 30-work pages. With at most
 * one page it jumps straight to offset 0. Otherwise it shows a locating dialog and launches a
 * background search. The search result goes to a MultiBranchCallback that dismisses the dialog and
 * jumps.
 */
package gallery

import androidx.fragment.app.FragmentActivity
import callbacks.DialogAction
import ceui.pixiv.pshaft.R
import dialogs.DialogConfig as k4
import app.dialog.ThemedDialogBuilder
import core.AppScope
import datepicker.DateSetListener
import kotlinx.coroutines.launch
import java.time.LocalDate

class JumpDateSetListener(
    private val host: FragmentActivity,
    private val userId: Long,
    private val workType: WorkType,
    private val totalPages: Int,
    private val pageSelector: PageSelector
) : DateSetListener {
    override fun onDateSet(year: Int, month: Int, day: Int) {
        // The picker's month is zero-based, hence the +1.
        val llDate = LocalDate.of(year, month + 1, day)
        val locatePerPage = 30
        // This is ceiling division: 61 works give (61+29)/30 = 3 pages, and 30 works give 1 page.
        val totalAtomicPages = (totalPages + locatePerPage - 1) / locatePerPage
        val llDateStr = llDate.toString()
        if (totalAtomicPages <= 1) {
            pageSelector.jumpTo(0, llDateStr)
            return
        }
        val holder = k4(host, 18)
        holder.message = host.getString(
            R.string.user_jump_locating,
            llDate.toString()
        )
        val dialog = ThemedDialogBuilder.createDialog(holder)
        dialog.show()
        val pageSelectorShowArgs = MultiBranchCallback(dialog, host, pageSelector, llDateStr, 0)
        val locatingDismiss = DialogAction(dialog, 29, host)
        if (totalAtomicPages - 1 <= 0) {
            pageSelectorShowArgs(0)
            return
        }
        // The search covers pages 0 to last, with the middle page as the first probe; 3 pages give
        // bounds 0 and 2 and a first probe of 1.
        val checker = PageDateChecker(
            userId,
            workType,
            totalAtomicPages,
            llDate,
            pageSelectorShowArgs,
            locatingDismiss,
            0,
            (totalAtomicPages - 1) / 2,
            totalAtomicPages - 1
        )
        // The first fetch starts at the middle page's work offset, which for 3 pages is 1*30 = 30.
        AppScope.scope.launch(
            block = LocateTask(
                locatingDismiss, checker,
                workType, userId,
                ((totalAtomicPages - 1) / 2) * locatePerPage
            )
        )
    }
}
