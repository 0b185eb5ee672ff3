package gallery

import callbacks.DialogAction
import core.AppScope
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * One step of the date jump's binary search over a user's works pages (30 works a page, newest
 * first): takes the first date of page [mid] and looks for the first page that starts on or
 * before [target]. When the search ends, [onFound] gets that page's index ([totalPages] when every
 * page starts after the date); else the next page is loaded. A date that cannot be read ends the
 * search through [onFailed].
 */
class PageDateChecker(
    private val userId: Long,
    private val workType: WorkType,
    private val totalPages: Int,
    private val target: LocalDate,
    private val onFound: (Any?) -> Any?,
    private val onFailed: DialogAction,
    private var low: Int,
    private var mid: Int,
    private var high: Int,
) : (String?) -> Unit {

    /** The first page known to start on or before [target]. */
    private var found = totalPages

    override fun invoke(firstDate: String?) {
        val date = try {
            // The works' dates are ISO date-times, e.g. 2024-05-01T12:00:00+09:00.
            firstDate?.take(10)?.let(LocalDate::parse)
        } catch (e: Exception) {
            onFailed()
            return
        }
        // An empty page lies past the last work, so it counts as starting before the date.
        if (date == null || !date.isAfter(target)) {
            found = mid
            high = mid - 1
        } else {
            low = mid + 1
        }
        if (low > high) {
            onFound(found)
            return
        }
        mid = (low + high) / 2
        AppScope.scope.launch(block = LocateTask(onFailed, this, workType, userId, mid * 30))
    }
}
