package gallery

import android.app.DatePickerDialog
import android.text.InputType
import androidx.fragment.app.FragmentActivity
import ceui.pixiv.pshaft.R
import dialogs.AppDialog
import dialogs.DialogBuilder
import dialogs.DialogInput
import java.time.LocalDate

/**
 * The jumps into a user's works (30 a page, [works] in all) that a user page offers: to a page
 * number ([PageJumpDialogHandler]) or to a date ([JumpDateSetListener]); [selector] opens the works there.
 */
object WorksJump {

    fun askPage(activity: FragmentActivity, works: Int, selector: PageSelector) {
        val input = DialogInput(activity)
        input.editText.inputType = InputType.TYPE_CLASS_NUMBER
        val maxPage = maxOf(1, (works + 29) / 30)
        input.editText.hint = activity.getString(R.string.user_jump_page) + " (1–$maxPage)"
        val handler = PageJumpDialogHandler(input, maxPage, activity, selector)
        val dialog = AppDialog(activity)
        dialog.bind(DialogBuilder(activity).apply {
            title = activity.getString(R.string.user_jump_page)
            view = input.editText
            addButton(activity.getString(android.R.string.ok), 0) { _, _ -> handler.onClick(dialog) }
        })
        dialog.show()
    }

    fun askDate(activity: FragmentActivity, userId: Long, works: Int, selector: PageSelector) {
        val listener = JumpDateSetListener(activity, userId, WorkType.ILLUST, works, selector)
        val today = LocalDate.now()
        DatePickerDialog(activity, { _, year, month, day -> listener.onDateSet(year, month, day) },
            today.year, today.monthValue - 1, today.dayOfMonth).show()
    }
}
