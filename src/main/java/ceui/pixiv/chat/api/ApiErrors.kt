package ceui.pixiv.chat.api

import app.error.BadRequestError
import app.error.ConflictError
import app.error.ForbiddenError
import app.error.GoneError
import app.error.NetworkUnavailableError
import app.error.NotFoundError
import app.error.RateLimitedError
import app.error.RequestTimeoutError
import app.error.SecurityError
import app.error.SerializationError
import app.error.ServerError
import app.error.ServiceUnavailableError
import app.error.UnauthorizedError
import app.error.UnknownError
import app.error.UnprocessableError
import app.headers.ApiError
import com.google.gson.JsonParseException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import java.io.IOException
import java.io.InterruptedIOException
import javax.net.ssl.SSLException

/**
 * The [ApiError] that a failed call's [e] stands for: an HTTP answer by its status (400 to 503,
 * other 5xx as [ServerError]), a timeout, a TLS failure, any other I/O failure as the network
 * being unavailable, and a body that could not be read as a serialization error.
 */
fun toApiError(e: Throwable): ApiError = when (e) {
    is HttpException -> when (val code = e.code()) {
        400 -> BadRequestError(e)
        401 -> UnauthorizedError(e)
        403 -> ForbiddenError(e)
        404 -> NotFoundError(e)
        408 -> RequestTimeoutError(e)
        409 -> ConflictError(e)
        410 -> GoneError(e)
        422 -> UnprocessableError(e)
        429 -> RateLimitedError(e)
        503 -> ServiceUnavailableError(e)
        in 500..599 -> ServerError(code, e.message(), e)
        else -> UnknownError(e, "HTTP $code")
    }
    is InterruptedIOException -> RequestTimeoutError(e)
    is SSLException -> SecurityError(e)
    is IOException -> NetworkUnavailableError(e)
    is SerializationException, is JsonParseException -> SerializationError(e)
    else -> UnknownError(e, e.message ?: e.toString())
}
