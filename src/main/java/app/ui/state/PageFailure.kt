package app.ui.state

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import ceui.lisa.activities.TemplateActivity
import ceui.pixiv.chat.api.toApiError
import ceui.pixiv.pshaft.R
import com.bumptech.glide.getChatErrorMessage
import common.AppContext
import kotlinx.coroutines.CoroutineExceptionHandler
import session.SessionHolder

/**
 * The failure path of every page that loads through the API clients: a failed load is the
 * [ErrorState] over the [app.headers.ApiError] that it stands for, shown as its footer state
 * ([LoadState.of], a [FailureResult]) words it, with Retry when the error is retryable. Signed out,
 * a call that the server refused (400, 401, 403) says that the page needs an account and offers
 * the sign-in page (登录注册) instead. A list shows it in its state views ([show]); other pages
 * toast it ([toast], or [toasts] as the handler of their load's coroutine).
 */
object PageFailure {

    /** Whether [error] is a refusal of a signed-out call: the page needs an account. */
    @JvmStatic
    fun needsAccount(error: FailureResult): Boolean = !SessionHolder.isActive() && error.error.statusCode in setOf(400, 401, 403)

    /** The footer state of the failed load [e]. */
    @JvmStatic
    fun of(e: Throwable): FailureResult = LoadState.of(ErrorState(toApiError(e))) as FailureResult

    /** What a page says of [failure]. */
    @JvmStatic
    fun message(context: Context, failure: FailureResult): String =
        if (needsAccount(failure)) context.getString(R.string.plaza_login_required) else getChatErrorMessage(failure.error, context)

    /** Shows the failure [e] in [text], and in [action] Log in (signed out) or [retry] (retryable), else no action. */
    @JvmStatic
    fun show(e: Throwable, text: TextView, action: TextView?, retry: () -> Unit) {
        val failure = of(e)
        val context = text.context
        text.text = message(context, failure)
        action ?: return
        action.visibility = if (needsAccount(failure) || failure.error.isRetryable()) View.VISIBLE else View.GONE
        action.setText(if (needsAccount(failure)) R.string.layouts_log_in else R.string.retry)
        action.setOnClickListener {
            if (needsAccount(failure)) {
                context.startActivity(Intent(context, TemplateActivity::class.java).putExtra(TemplateActivity.EXTRA_FRAGMENT, "登录注册"))
            } else {
                retry()
            }
        }
    }

    /** Toasts the failure [e]. */
    @JvmStatic
    fun toast(e: Throwable) = AppContext.showToast(message(AppContext.getContext(), of(e)))

    /** The handler of a page's load coroutine: its failure is toasted and the page stays. */
    @JvmField
    val toasts = CoroutineExceptionHandler { _, e -> toast(e) }
}
