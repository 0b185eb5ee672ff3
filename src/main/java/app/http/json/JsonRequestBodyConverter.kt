/*
 * Turns a value into an HTTP request body by writing it as JSON with a Gson type adapter into an
 * in-memory buffer. The buffer's bytes are then wrapped with a fixed UTF-8 JSON media type.
 */
package app.http.json

import retrofit2.Converter
import okhttp3.RequestBody
import okio.Buffer
import com.google.gson.TypeAdapter
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

class JsonRequestBodyConverter<T : Any>(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<T>
) : Converter<T, Any> {

    companion object {
        /**
         * Parsed once and shared by every converter instance.
         */
        @JvmField
        val MEDIA_TYPE: MediaType

        init {
            MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
        }
    }

    override fun convert(value: T): Any {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its pending
        // characters into the buffer before it is read.
        jsonWriter.close()
        // Reads the whole buffer and wraps it as a JSON request body.
        return buffer.readByteString(buffer.size).toRequestBody(MEDIA_TYPE)
    }
}
