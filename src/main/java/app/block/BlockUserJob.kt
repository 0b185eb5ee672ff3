/*
 * Sends a block or unblock request for one user on the IO dispatcher. It then dismisses the
 * loading dialog. If the activity is still alive, it shows either the error or a success toast
 * naming the user.
 */
package app.block

import app.core.BaseActivity
import app.dialog.LoadingDialog
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import common.AppContext

// Blocks or unblocks a user in the background, then reports the result.
class BlockUserJob(
    val owner: LoadingDialog,
    val context: BaseActivity,
    val block: Boolean,
    val userName: String,
    val userId: Long
) {

    suspend fun invokeSuspend() {
        var thrown: Throwable? = null
        try {
            withContext(Dispatchers.IO) {
                val api = PixivApiHolder.client()
                val response = if (block) api.blockUser(userId) else api.unblockUser(userId)
                response.close()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than recorded, so a cancelled job shows neither an
            // error nor a toast, while finally still dismisses the dialog.
            throw e
        } catch (e: Throwable) {
            thrown = e
        } finally {
            DialogHelper.dismiss(owner)
        }
        if (!DialogHelper.isAlive(context)) return
        if (thrown != null) {
            DialogHelper.showError(context, thrown)
        } else {
            AppContext.showToast(context.getString(if (block) R.string.pixiv_block_done else R.string.pixiv_unblock_done, userName))
        }
    }
}
