package gallery

import callbacks.DialogAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the page of a user's works at [offset] and hands its first work's date to [checker];
 * a failed load ends the date jump through [onFailed].
 */
class LocateTask(
    private val onFailed: DialogAction,
    private val checker: PageDateChecker,
    private val workType: WorkType,
    private val userId: Long,
    private val offset: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val date = try {
            UserWorksPageLoader(workType, userId, offset).load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onFailed()
            return
        }
        checker(date)
    }
}
