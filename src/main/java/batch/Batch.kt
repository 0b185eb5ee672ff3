package batch

import java.io.Reader
import org.json.JSONObject

/** A batch of log events sent in one upload; encoded as JSON by json.JsonStreamEncoder. */
class BatchRequest(val logRequests: List<Any?>)

/** The server's answer to an upload: how long to wait before the next one. */
class BatchResponse(val nextRequestMillis: Long) {
    companion object {
        /** Reads the JSON answer; a missing wait reads as 0. */
        fun parse(reader: Reader): BatchResponse {
            val text = reader.readText()
            val json = if (text.isBlank()) JSONObject() else JSONObject(text)
            return BatchResponse(json.optLong("nextRequestWaitMillis", json.optLong("next_request_wait_millis", 0L)))
        }
    }
}
