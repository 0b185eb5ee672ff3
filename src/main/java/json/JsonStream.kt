package json

import com.google.gson.GsonBuilder
import java.io.Writer

/** The JSON encoding configuration of the event upload: per-class encoders and the null policy. */
class JsonConfig(
    val objectEncoders: Map<Class<*>, Any>,
    val valueEncoders: Map<Class<*>, Any>,
    val fallbackEncoder: Any?,
    val ignoreNulls: Boolean,
)

/** Writes values as JSON to [writer]; the per-class encoders are not consulted, Gson's reflection is. */
class JsonStreamEncoder(
    val writer: Writer,
    val objectEncoders: Map<Class<*>, Any>,
    val valueEncoders: Map<Class<*>, Any>,
    val fallbackEncoder: Any?,
    val ignoreNulls: Boolean,
) {
    private val gson = if (ignoreNulls) GsonBuilder().create() else GsonBuilder().serializeNulls().create()

    fun encode(value: Any?): JsonStreamEncoder {
        gson.toJson(value, writer)
        return this
    }

    /** Ends the document; the writer stays open for the caller to flush. */
    fun finish() {}
}
