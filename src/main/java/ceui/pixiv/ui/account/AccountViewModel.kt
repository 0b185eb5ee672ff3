/*
 * Holds the account backup and restore screen as an immutable AccountState in LiveData, with
 * one-shot UI events in a SharedFlow. Setters replace the state with copies. verifyCode sets
 * loading, then runs performBackup or performRestore on viewModelScope according to the mode, and
 * any exception becomes a message through errorMessage and showError. In BACKUP mode, startup and
 * each switch into that mode first look for a pending backup and then query the bind status. Every
 * state write uses value, so it must happen on the main thread, which viewModelScope provides.
 */
package ceui.pixiv.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ceui.lisa.utils.pollVerification
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.shaftapi.BindConfirmReq
import ceui.pixiv.shaftapi.RestoreConfirmReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import session.SessionHolder

class AccountViewModel(mode: AccountMode) : ViewModel() {
    /**
     * The single verification poll started by sendCode. It is cancelled before a new one starts
     * and on a mode switch, so polls never overlap.
     */
    private var backupJob: Job? = null

    /** 解析错误响应体用的 JSON 工具。 */
    private val errorCodes = com.google.gson.Gson()

    private val stateLiveData = MutableLiveData(AccountState(mode = mode))
    val state: LiveData<AccountState> = stateLiveData

    /** 一次性事件。replay=0，Fragment 重建后不会回放。 */
    private val _events = MutableSharedFlow<AccountEvent>(replay = 0, extraBufferCapacity = 8)
    val eventFlow: SharedFlow<AccountEvent> = _events.asSharedFlow()

    init {
        // 仅备份 tab 需要启动时查询未完成的备份。
        if (mode == AccountMode.BACKUP) {
            checkPendingBackup()
            checkBindStatus()
        }
    }

    fun setMode(mode: AccountMode) {
        // Re-selecting the current mode is a no-op, so the typed email and code survive.
        if (currentState.mode == mode) return
        backupJob?.cancel()
        // The fresh state drops the email, code, bind and pending information left over from the
        // other mode.
        stateLiveData.value = AccountState(mode = mode)
        if (mode == AccountMode.BACKUP) {
            checkPendingBackup()
            checkBindStatus()
        }
    }

    fun setEmail(email: String) {
        stateLiveData.value = currentState.copy(email = email)
    }

    fun setCode(code: String) {
        stateLiveData.value = currentState.copy(code = code)
    }

    fun verifyCode() {
        val state = currentState
        if (!state.canVerify) return
        stateLiveData.value = state.copy(isLoading = true, message = "正在校验验证码…", isError = false)
        // The request uses the snapshot taken before loading was set, so edits made during the
        // call don't change it.
        viewModelScope.launch {
            try {
                if (state.mode == AccountMode.BACKUP) {
                    performBackup(state)
                } else {
                    performRestore(state)
                }
            } catch (e: Exception) {
                showError(errorMessage(e))
            }
        }
    }

    private suspend fun performBackup(state: AccountState) {
        val account = SessionHolder.currentAccount.value
        if (account == null || account.accessToken == null) {
            showError("登录状态已失效，请重新登录")
            return
        }
        PixivApiHolder.shaftApi().confirmBackup(BindConfirmReq(state.email, state.code, account))
        // Copies currentState rather than the snapshot, so fields changed during the request are
        // not overwritten.
        stateLiveData.value = currentState.copy(isLoading = false, message = null, isError = false)
        emitEvent(ShowToast("已备份到 ${state.email}"))
        emitEvent(BackupFinished)
        // Refreshes the bind card so it shows the address just backed up.
        checkBindStatus()
    }

    private suspend fun performRestore(state: AccountState) {
        val response = PixivApiHolder.shaftApi().confirmRestore(RestoreConfirmReq(state.email, state.code))
        val account = response.account
        if (account == null || account.accessToken == null || account.user == null) {
            showError("备份数据异常，无法恢复")
            return
        }
        // The save runs on IO; the state update after it resumes on the main dispatcher.
        withContext(Dispatchers.IO) {
            SessionHolder.saveAccount(account)
        }
        stateLiveData.value = currentState.copy(isLoading = false, message = "恢复成功", isError = false)
        emitEvent(RestoreSucceeded(account.user?.id ?: 0L))
    }

    /** 把异常转换成给用户看的中文提示。 */
    internal fun errorMessage(e: Exception): String {
        // A known error code in the JSON body wins. Only a missing or unknown code falls back to
        // the status: a 429 gives the rate-limit text, while a 500 gives the generic text
        // containing 500.
        if (e is HttpException) {
            val status = e.code()
            var errorCode: String? = null
            try {
                // The error body can be read only once. An unreadable or non-JSON body just leaves
                // errorCode null.
                val body = e.response()?.errorBody()?.string()
                if (body != null) {
                    errorCode = errorCodes.fromJson(body, ErrorBody::class.java)?.code
                }
            } catch (ignored: Exception) {
            }
            val rateLimited = "操作过于频繁，请稍后再试"
            when (errorCode) {
                "rate_limited" -> return rateLimited
                "expired" -> return "验证码已过期，请重新获取"
                "send_failed" -> return "验证码发送失败，请稍后再试"
                "account_required" -> return "登录状态异常，无法备份"
                "too_many_attempts" -> return "尝试次数过多，请重新获取验证码"
                "not_found" -> return "该邮箱没有可恢复的备份"
                "bad_email" -> return "邮箱格式不正确"
                "no_code" -> return "请先获取验证码"
                "bad_code" -> return "验证码不正确"
            }
            return if (status == 429) rateLimited else "请求失败（$status）"
        }
        // Every non-HTTP exception is logged and reported to the user as a connection problem.
        timber.log.Timber.e(e)
        return "网络异常，请检查连接后重试"
    }

    internal fun sendCode(email: String) {
        stateLiveData.value = currentState.copy(
            codeError = null,
            codeSent = true,
            isLoading = false,
            message = "验证码已发送至 $email",
            isError = false,
        )
        // Cancelling first keeps a single poll running when the user asks for a code again.
        backupJob?.cancel()
        backupJob = viewModelScope.launch { pollVerification(this@AccountViewModel) }
        emitEvent(SubmitForm)
    }

    private fun checkPendingBackup() {
        val launchTime = SessionHolder.pendingBackupTime()
        // A time of zero or less means no backup is waiting.
        if (launchTime <= 0L) return

        stateLiveData.value = currentState.copy(isBackupPending = true)
        // This job is not kept in backupJob, so setMode does not cancel it.
        viewModelScope.launch { pollPendingBackup(launchTime, this@AccountViewModel) }
    }

    /**
     * Asks the app server whether the signed-in account is backed up: the backup card shows the
     * (masked) address and since when; the form stays hidden while it asks. A failed request shows no
     * card. Not while a backup is awaited: its poll, which a new state would end, reports it.
     */
    private fun checkBindStatus() {
        val uid = SessionHolder.currentUserId()
        // init and setMode call checkPendingBackup first, so the pending flag is already set here.
        // With no signed-in user, uid is 0 and nothing is queried.
        if (uid == 0L || currentState.isBackupPending) return
        stateLiveData.value = currentState.copy(checking = true)
        viewModelScope.launch {
            // A null result gives bound false, no email and boundAt 0.
            val status = backupStatusOrNull(uid)
            // Reads currentState after the call, so edits made meanwhile are kept.
            stateLiveData.value = currentState.copy(checking = false, bound = status?.bound == true,
                boundEmail = status?.emailMasked, boundAt = status?.updatedAt ?: 0L)
        }
    }

    internal val currentState: AccountState
        get() = checkNotNull(stateLiveData.value)

    internal fun emitEvent(event: AccountEvent) {
        // The non-suspending call lets plain functions such as sendCode and showError emit events.
        _events.tryEmit(event)
    }

    internal fun showError(message: String) {
        // Each error also emits MsgLongToast in addition to setting the message in state.
        stateLiveData.value = currentState.copy(isLoading = false, message = message, isError = true)
        emitEvent(MsgLongToast)
    }
}
