package responses

import java.net.URL

/** An upload's outcome: the status code, the redirect target if any, and the wait before the next upload. */
class SendResponse(val code: Int, val redirect: URL?, val nextRequestMillis: Long)
